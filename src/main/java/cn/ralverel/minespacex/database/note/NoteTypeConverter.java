/*
 * Room type converters that store note meta and background objects as JSON text through fastjson
 * and rebuild them when rows are read back.
 */
package cn.ralverel.minespacex.database.note;

import androidx.room.TypeConverter;

import cn.ralverel.minespacex.components.datastruction.BackgroundX;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Note meta and background are stored as JSON text. The meta's "type" picks the subclass it is
 * read back into.
 */
public class NoteTypeConverter {
    @TypeConverter
    public static String noteMetaToJSON(BaseNoteMeta noteMeta) {
        // A null meta is stored as a null column rather than as JSON text.
        return noteMeta == null ? null : noteMeta.toJSONString();
    }

    @TypeConverter
    public static BaseNoteMeta jsonToNoteMeta(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject == null) {
            return null;
        }
        // The stored "type" field is read as a NoteType, whose aClass names the meta subclass to
        // build; with no type, the JSON becomes a plain BaseNoteMeta.
        NoteType type = jsonObject.getObject("type", NoteType.class);
        return jsonObject.toJavaObject(type == null ? BaseNoteMeta.class : type.aClass);
    }

    @TypeConverter
    public static String backgroundToJSON(BackgroundX backgroundX) {
        return JSON.toJSONString(backgroundX);
    }

    @TypeConverter
    public static BackgroundX jsonToBackground(String json) {
        return JSON.parseObject(json, BackgroundX.class);
    }
}
