/*
 * Room type converters that store the Repeat and Icons enums as their int ids and rebuild them
 * through each enum's getById; each pair must stay inverse so a stored row reads back as the same
 * constant.
 */
package cn.ralverel.minespacex.database.checkin;

import androidx.room.TypeConverter;

import cn.ralverel.minespacex.components.enums.Icons;

public class CheckInConverters {
    @TypeConverter
    public static int repeatToId(Repeat repeat) {
        return repeat.getId();
    }

    @TypeConverter
    public static Repeat idToRepeat(int id) {
        return Repeat.getById(id);
    }

    @TypeConverter
    public static int iconToId(Icons icon) {
        return icon.id;
    }

    @TypeConverter
    public static Icons idToIcon(int id) {
        return Icons.getById(id);
    }
}
