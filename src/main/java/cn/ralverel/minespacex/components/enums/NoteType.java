/*
 * Note kinds, each with a numeric id, a display string resource and the BaseNoteMeta subclass that
 * holds that kind's data.
 */
package cn.ralverel.minespacex.components.enums;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;

public enum NoteType {
    /**
     * Ids run 0 to 4 in declaration order. Unlike the other id-bearing enums here, this one has no
     * lookup by id.
     */
    SingleText(0, R.string.notetype_single, SingleTextMeta.class),
    Normal(1, R.string.notetype_normal, NormalNoteMeta.class),
    Calendar(2, R.string.notetype_calendar, CalendarMeta.class),
    List(3, R.string.notetype_list, ListNoteMeta.class),
    TodoList(4, R.string.notetype_todo_list, TodoListMeta.class);

    public int id;
    public int nameId;
    /**
     * The type is bounded to BaseNoteMeta subclasses, so each constant's class can be used
     * wherever a BaseNoteMeta type is expected.
     */
    public Class<? extends BaseNoteMeta> aClass;

    NoteType(int id, int nameId, Class<? extends BaseNoteMeta> aClass) {
        this.id = id;
        this.nameId = nameId;
        this.aClass = aClass;
    }
}
