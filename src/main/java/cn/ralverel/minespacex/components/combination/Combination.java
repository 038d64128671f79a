/*
 * Holds a fastjson JSONObject together with a Type tag. Each Type constant carries, in aClass, the
 * Class of one database entity: diary, note or account item.
 */
package cn.ralverel.minespacex.components.combination;

import com.alibaba.fastjson.JSONObject;

public class Combination {
    private JSONObject combinableJson;
    private Type type;

    public enum Type {
        Diary(cn.ralverel.minespacex.database.diary.Diary.class),
        Note(cn.ralverel.minespacex.database.note.Note.class),
        AccountItem(cn.ralverel.minespacex.database.accountbook.AccountItem.class);

        public Class<?> aClass;
        Type(Class<?> aClass) {
            this.aClass = aClass;
        }
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setCombinableJson(JSONObject combinableJson) {
        this.combinableJson = combinableJson;
    }

    /**
     * Returns null until setCombinableJson has been called, and getType likewise returns null
     * before setType.
     */
    public JSONObject getCombinableJson() {
        return combinableJson;
    }

    public Type getType() {
        return type;
    }


}
