/*
 * Converts the authentication type enum to text with toString and back with valueOf, which throws
 * IllegalArgumentException for text that names no constant.
 */
package cn.ralverel.minespacex.database.auth;

import androidx.room.TypeConverter;

import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

public class AuthLogConverters {
    @TypeConverter
    public String authTypeToString(MineSpaceAuth.Type type) {
        return type.toString();
    }

    @TypeConverter
    public MineSpaceAuth.Type stringToAuthType(String typeName) {
        return MineSpaceAuth.Type.valueOf(typeName);
    }
}
