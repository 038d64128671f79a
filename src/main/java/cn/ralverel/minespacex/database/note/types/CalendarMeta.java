/*
 * Calendar note metadata with a title, content and a time string; the time defaults to
 * DateX.getDateStr output for a pattern whose seconds are the literal 00, and toDate parses it
 * back to a Date.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.utils.DateX;

import java.util.Date;

public class CalendarMeta extends BaseNoteMeta {
    public String title;
    public String content;
    public String time = DateX.getDateStr(
            "yyyy-MM-dd HH:mm:00"
    );

    public CalendarMeta(){
        super(NoteType.Calendar);
    }

    public Date toDate(){
        return DateX.parseToDate(this.time, "yyyy-MM-dd HH:mm");
    }
}
