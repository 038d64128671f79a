/*
 * Shows a single note read-only. The note arrives as the serializable "note" intent extra and is
 * bound to the layout together with its meta, cast to NormalNoteMeta. The toolbar is padded and
 * installed as the action bar, and the home button closes the screen with its exit transition.
 */
package cn.ralverel.minespacex.activities.noteview;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.databinding.ActivityNoteViewBinding;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

public class NoteViewActivity extends BaseActivity {

    private ActivityNoteViewBinding binding;
    public static NoteViewActivity instance;

    public static NoteViewActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static handle set on every creation; getInstance() returns the most recently created
        // activity.
        instance = this;
        ExternalRegister.autoApplyTheme(this);
        super.onCreate(savedInstanceState);
        this.binding = ActivityNoteViewBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        setContentView(this.binding.getRoot());

        // With no "note" extra, neither the meta nor the note is bound, and the layout keeps its
        // empty state.
        Note note = (Note) getIntent().getSerializableExtra("note");
        if (note != null) {
            // The cast requires the note's meta to be a NormalNoteMeta; any other type throws
            // ClassCastException here.
            this.binding.setMeta((NormalNoteMeta) note.getNoteMeta());
            this.binding.setNote(note);
        }

        setSupportActionBar(this.binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishAfterTransition();
        }
        // Returns true for every item, so each selection counts as handled and the superclass is
        // never asked.
        return true;
    }
}
