/*
 * Metadata for a note holding a single text value, tagged NoteType.SingleText, with the text
 * reachable both as a public field and through a getter and setter.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;

public class SingleTextMeta extends BaseNoteMeta {
    public SingleTextMeta(){
        super(NoteType.SingleText);
    }

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
