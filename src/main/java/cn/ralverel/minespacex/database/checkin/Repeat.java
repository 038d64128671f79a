/*
 * Lists four repeat intervals, each tagged with a fixed integer id. getById maps an id back to its
 * constant and returns null for an unknown id.
 */
package cn.ralverel.minespacex.database.checkin;

import java.io.Serializable;

public enum Repeat implements Serializable {
    EveryDay(0), EveryWeek(1), EveryMonth(2), EveryYear(3);

    private int id;

    Repeat(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static Repeat getById(int id) {
        for (Repeat repeat : values()) {
            if (repeat.getId() == id) {
                return repeat;
            }
        }
        return null;
    }
}
