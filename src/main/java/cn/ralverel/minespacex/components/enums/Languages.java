/*
 * App language choices, each with a numeric id and a Locale. FOLLOW_SYSTEM has a null Locale.
 */
package cn.ralverel.minespacex.components.enums;

import java.util.Locale;

public enum Languages {
    FOLLOW_SYSTEM(0, null),
    ENGLISH(1, Locale.ENGLISH),
    CHINESE_SIMPLIFIED(2, Locale.SIMPLIFIED_CHINESE);

    public int id;
    public Locale locale;

    Languages(int id, Locale locale) {
        this.id = id;
        this.locale = locale;
    }

    /**
     * Unknown ids fall back to FOLLOW_SYSTEM, so getLanguageById(5) returns that constant and its
     * null locale.
     */
    public static Languages getLanguageById(int id) {
        for (Languages languages : Languages.values()) {
            if (languages.id == id) {
                return languages;
            }
        }

        return FOLLOW_SYSTEM;
    }
}
