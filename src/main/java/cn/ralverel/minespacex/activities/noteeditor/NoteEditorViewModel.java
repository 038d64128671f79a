/*
 * Holds the note under edit as observable LiveData, plus an integer MODE value, shared by the note
 * editor screens.
 */
package cn.ralverel.minespacex.activities.noteeditor;

import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.note.Note;

public class NoteEditorViewModel extends MineSpaceViewModel {
    public MutableLiveData<Note> currentNote = new MutableLiveData<>();

    public int MODE = 0;

    /**
     * Recreates the holder if the field was set to null, so callers never receive null.
     */
    public MutableLiveData<Note> getCurrentNote() {
        if (this.currentNote == null) {
            this.currentNote = new MutableLiveData<>();
        }
        return this.currentNote;
    }
}
