/*
 * Text editing modes with numeric ids. getById returns null for any id other than 0 or 1.
 */
package cn.ralverel.minespacex.components.enums;

public enum RichTextMode {
    MARKDOWN(0),
    RICHTEXT(1);

    public int id;

    RichTextMode(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static RichTextMode getById(int id) {
        for (RichTextMode mode : RichTextMode.values()) {
            if (mode.id == id) {
                return mode;
            }
        }

        return null;
    }
}
