/*
 * Declares the folder dialogs and folder-list callback that the note list screen must provide.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.note;

import cn.ralverel.minespacex.database.note.Note;

import java.util.List;

public interface INoteFragment {
    void showAddDirectoryDialog();

    void showDirectoryManagerDialog();

    void onDirectoriesListLiveDataChanged(List<Note> newData);
}
