/*
 * To-do note metadata: a title and a list whose elements map an item's text to its checked flag;
 * setCheck rewrites one element's flag in place.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TodoListMeta extends BaseNoteMeta {
    public String title = "";
    public List<Map<String,Boolean>> list = new ArrayList<>();

    public TodoListMeta(){
        super(NoteType.TodoList);
    }

    /**
     * Returns false only for a null list; an out-of-range index throws from get, and an empty map
     * is left as is but still returns true. Example: [{Buy milk=false}] with setCheck(0, true)
     * gives [{Buy milk=true}].
     */
    public boolean setCheck(int index, boolean isCheck){
        if (this.list == null) return false;
        Map<String,Boolean> item = this.list.get(index);
        // Only the first entry is kept; its value becomes the new check state
        for (Map.Entry<String,Boolean> entry : item.entrySet()) {
            String key = entry.getKey();
            // Breaking right after the change keeps the loop from stepping its iterator over the
            // map it just altered.
            item.clear();
            item.put(key, isCheck);
            break;
        }
        this.list.set(index, item);
        return true;
    }

    public String getTitle() {
        return title;
    }

    public List<Map<String, Boolean>> getList() {
        return list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<Map<String, Boolean>> list) {
        this.list = list;
    }
}
