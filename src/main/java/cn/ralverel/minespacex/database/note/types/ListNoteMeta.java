/*
 * List note metadata: a title plus an item list that starts empty rather than null, tagged
 * NoteType.List.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;

import java.util.ArrayList;
import java.util.List;

public class ListNoteMeta extends BaseNoteMeta {

    public String title;

    public List<String> itemList = new ArrayList<>();

    public ListNoteMeta(){
        super(NoteType.List);
    }
}
