/*
 * Plain note metadata with a title and text, plus getSub, which builds a one-line preview of the
 * text.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;

public class NormalNoteMeta extends BaseNoteMeta {
    public String text;
    public String title;

    public NormalNoteMeta(){
        super(NoteType.Normal);
    }

    /**
     * Only \n is removed before cutting, so "ab\ncd" with maxLength 3 gives "abc"; maxLength must
     * not be negative or substring throws.
     */
    public String getSub(int maxLength){
        if (this.text == null || this.text.equals(""))
            return "";

        String text = this.text.replace("\n", "");
        return text.substring(0, (maxLength > text.length())?text.length():maxLength);
    }
}
