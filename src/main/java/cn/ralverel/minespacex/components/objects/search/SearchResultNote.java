/*
 * Search result holding one Note; the constructor stores it and getNote hands it back.
 */
package cn.ralverel.minespacex.components.objects.search;

import cn.ralverel.minespacex.database.note.Note;

public class SearchResultNote extends SearchResult {
    public SearchResultNote(Note note) {
        this.note = note;
    }

    private Note note;

    public Note getNote() {
        return note;
    }
}
