/*
 * Mood choices, each with a display string resource, a level and a numeric id. getById maps an id
 * back to its constant.
 */
package cn.ralverel.minespacex.components.enums;

import cn.ralverel.minespacex.R;

public enum Mood {
    /**
     * Unselected uses id -1 and level 0, outside the 1 to 5 range of the real moods. Several moods
     * share a level: Sad, Wronged and Anxious are all 2.
     */
    Unselected(R.string.enum_unselected_mood, 0, -1),
    Happy(R.string.enum_mood_happy, 5, 0),
    Insipid(R.string.enum_mood_insipid, 3, 1),
    Sad(R.string.enum_mood_sad, 2, 2),
    Crying(R.string.enum_mood_crying, 1, 3),
    Wronged(R.string.enum_mood_wronged, 2, 4),
    Anxious(R.string.enum_mood_anxious, 2, 5),
    Ashamed(R.string.enum_mood_ashamed, 4, 6),
    Mad(R.string.enum_mood_mad, 1, 7),
    Boring(R.string.enum_mood_boring, 3, 8),
    Alone(R.string.enum_mood_alone, 3, 9),
    ;

    public int nameStringId;

    //Level of mood(1-5)
    public int moodLevel;

    public int id;

    Mood(int nameStringId, int moodLevel, int id) {
        this.nameStringId = nameStringId;
        this.moodLevel = moodLevel;
        this.id = id;
    }

    /**
     * Returns null for an id with no constant, such as 11.
     */
    public static Mood getById(int id) {
        for (Mood mood : Mood.values()) {
            if (mood.id == id) {
                return mood;
            }
        }
        return null;
    }
}
