/*
 * Shows the notes of the selected folder in a two-column staggered grid fed by a paging adapter,
 * with a spinner to pick the folder and dialogs to add, rename and delete folders. The shared view
 * model of MainActivity links the parts. Picking a spinner entry posts a Note to the
 * current-directory LiveData, and that observer refreshes the adapter. After each page update the
 * view switches between the grid and the empty tip. Changes to the directory list LiveData rebuild
 * the spinner. Taps open normal notes, long presses offer edit or delete, and a swipe forces a
 * refresh.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.interfaces.MainActivityBase;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.activities.noteview.NoteViewActivity;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.databinding.FragmentNoteBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.utils.ActivityX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class NoteFragment extends Fragment implements IActivity, Paging, INoteFragment {
    /**
     * Last fragment whose view was created. It is assigned only in onViewCreated, so getInstance
     * returns null until then.
     */
    public static NoteFragment instance;

    // 绑定 View 组件 / Binding View components
    public FragmentNoteBinding binding;
    private RecyclerView recyclerView;
    /**
     * Spinner adapter with the root label plus folder names. It is rebuilt on each directory list
     * change, and its old contents are read there first to recover the previously selected name.
     */
    private ArrayAdapter<String> starAdapter;

    // 声明数据库实例 / Database instance
    private MineSpaceDatabase _MineSpaceDatabase;
    /**
     * Paging adapter for the grid, created in installComponents; refreshList and uiUpdate need it
     * to exist.
     */
    private NoteRelistAdapter noteRelistAdapter;

    public static NoteFragment getInstance() {
        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is set before the isAdded check, so the static reference points here even when
        // setup is skipped.
        NoteFragment.instance = this;
        if (!isAdded()) {
            return;
        }
        // INITIATE DATABASE
        this._MineSpaceDatabase = MineSpaceDatabase.getInstance(MainActivityBase.getInstance().getApplicationContext());
        // initComponents must run first because installComponents uses the recyclerView field it
        // assigns.
        this.initComponents();
        this.installComponents();
    }

    @Override
    public void initComponents() {
        this.recyclerView = binding.recycler;
    }

    @Override
    public void installComponents() {
        this.noteRelistAdapter = new NoteRelistAdapter(MainActivity.getInstance(), new NoteRelistAdapter.NoteComparator());
        this.noteRelistAdapter.setOnClickEvent(new NoteRelistAdapter.OnClickEvent() {
            @Override
            public void onClick(int position, View itemView, Note note) {
                // Only notes of type Normal open in the viewer; tapping any other type does
                // nothing here.
                if (note.getNoteType().equals(NoteType.Normal)) {
                    Intent intent = new Intent(MainActivity.getInstance(), NoteViewActivity.class);
                    intent.putExtra("note", note);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(int position, View itemView, Note note) {
                new MaterialAlertDialogBuilder(MainActivity.getInstance())
                        .setItems(new String[]{getString(R.string.note_editor_dialog_card_edit), getString(R.string.note_editor_dialog_card_delete)}, (dialog, which) -> {
                            if (which == 0) {
                                // Edit opens the editor in edit mode with this note and the folder
                                // currently held by the view model.
                                Intent intent = NoteEditorActivity.getIntentToThis(MainActivity.getInstance(), note, MainActivity._ViewModel.getCurrentNoteDirectory().getValue(), NoteEditorActivity.MODE_EDIT);
                                startActivity(intent);
                            } else if (which == 1) {
                                new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                        .setMessage(R.string.note_editor_dialog_card_delete_confirm)
                                        .setPositiveButton(R.string.btn_confirm, (dialog1, which1) -> {
                                            // The delete runs inside a database transaction, and
                                            // only after the second dialog is confirmed; cancel
                                            // just dismisses it.
                                            _MineSpaceDatabase.runInTransaction(() -> {
                                                _MineSpaceDatabase.deleteNote(MainActivity.getInstance(), note);
                                            });
                                        })
                                        .setNegativeButton(R.string.btn_cancel, (dialog12, which12) -> {
                                            dialog12.dismiss();
                                        })
                                        .create().show();
                            }
                        })
                        .create()
                        .show();
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(this.noteRelistAdapter);
        // After every page load, uiUpdate re-checks whether the grid or the empty tip should show.
        // The lambda returns null because the listener is a Kotlin function type returning Unit.
        this.noteRelistAdapter.addOnPagesUpdatedListener(() -> {
            uiUpdate();
            return null;
        });
        // Each time the view is built, the folder resets to root before the observers below
        // attach. Root is a Note built with -1, the same value the spinner posts for position 0.
        MainActivity._ViewModel.getCurrentNoteDirectory().setValue(new Note(-1));
        // The observation follows the view lifecycle, and paging data is submitted against the
        // view lifecycle as well.
        MainActivity._ViewModel.getNoteListPaging().observe(getViewLifecycleOwner(), noteEntityPagingData -> noteRelistAdapter.submitData(getViewLifecycleOwner().getLifecycle(), noteEntityPagingData));
        binding.directoryManager.setOnClickListener(view -> showDirectoryManagerDialog());
        binding.addDirectory.setOnClickListener(view -> showAddDirectoryDialog());
        // Every change to the folder list rebuilds the spinner entries and restores the selection
        // by name.
        MainActivity._ViewModel.getDirectoryList().observe(getViewLifecycleOwner(), this::onDirectoriesListLiveDataChanged);
        // Any change of the selected folder reloads the adapter. This includes the root value set
        // above, which LiveData delivers once this observer becomes active.
        MainActivity._ViewModel.getCurrentNoteDirectory().observe(getViewLifecycleOwner(), note -> {
            refreshList();
        });
        this.setupSwipeRefreshLayout();
    }

    public void setupSwipeRefreshLayout() {
        // The refresh is only requested, so the spinner indicator stops at once rather than when
        // the new pages arrive.
        ActivityX.setupSwipeRefreshLayout(MainActivity.getInstance(), binding.swipe, () -> {
            if (!isAdded()) return;
            refreshList();
            binding.swipe.setRefreshing(false);
        });
    }

    @Override
    public void refreshList() {
        this.noteRelistAdapter.refresh();
    }

    public void uiUpdate() {
        // This returns early when no folder is held or the fragment is detached. Example: a load
        // that yields zero items hides the recycler and shows emptyTip, while one item reverses
        // both.
        if (MainActivity._ViewModel.getCurrentNoteDirectory().getValue() != null) {
            if (!this.isAdded()) return;
            MainActivity.getInstance().runOnUiThread(() -> {
                boolean hasItems = this.noteRelistAdapter.getItemCount() != 0;
                binding.recycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
                binding.emptyTip.setVisibility(hasItems ? View.GONE : View.VISIBLE);
            });
        }
    }

    /**
     * Show add directory dialog
     */
    @Override
    public void showAddDirectoryDialog() {
        new XPopup.Builder(getContext())
                .asInputConfirm(getString(R.string.note_editor_spinner_add_directory_dialog_title), "", s -> {
                    if (!isAdded()) return;
                    // Null or empty input is refused with a message. Any other text, even one made
                    // only of spaces, is inserted as a new folder Note built with 0 and that name.
                    if (s == null || "".equals(s)) {
                        new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                .setMessage(R.string.note_editor_spinner_add_directory_dialog_empty)
                                .create().show();
                    } else {
                        Note note = new Note(0);
                        note.setName(s);
                        MineSpaceDatabase.getInstance(MainActivity.getInstance().getApplicationContext()).noteDAO().insert(note);
                    }
                })
                .show();
    }

    @Override
    public void showDirectoryManagerDialog() {
        if (!isAdded()) return;
        // The dialogs below read a snapshot of the folder list taken when this dialog opens. The
        // row index 'which' therefore picks the folder shown at that row, even if the LiveData
        // changes meanwhile.
        List<Note> directories = MainActivity._ViewModel.getDirectoryList().getValue();
        if (directories == null || directories.size() == 0) {
            new MaterialAlertDialogBuilder(MainActivity.getInstance())
                    .setMessage(R.string.note_editor_spinner_directory_empty)
                    .create().show();
        } else {
            String[] names = new String[directories.size()];
            for (int i = 0; i < directories.size(); ++i) {
                names[i] = directories.get(i).getName();
            }
            new MaterialAlertDialogBuilder(MainActivityBase.getInstance())
                    .setTitle(R.string.note_editor_spinner_directory_manager_dialog_title)
                    .setItems(names, (dialog, which) -> {
                        new MaterialAlertDialogBuilder(MainActivityBase.getInstance())
                                .setItems(new CharSequence[]{
                                        getString(R.string.note_editor_spinner_directory_manager_dialog_options_edit),
                                        getString(R.string.note_editor_spinner_directory_manager_dialog_options_delete)
                                }, (dialog1, which1) -> {
                                    // The chosen folder is resolved only after the edit-or-delete
                                    // choice is made, from the same snapshot.
                                    Note directory = directories.get(which);
                                    if (which1 == 0) {
                                        // Modify directory
                                        new XPopup.Builder(getContext())
                                                .asInputConfirm(getString(R.string.note_editor_spinner_edit_directory_dialog_title),
                                                        directory.getName(), s -> {
                                                            if (!isAdded()) return;
                                                            if (s == null || "".equals(s)) {
                                                                new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                                                        .setMessage(R.string.note_editor_spinner_add_directory_dialog_empty)
                                                                        .create().show();
                                                            } else {
                                                                // Renaming changes the snapshot's Note object in
                                                                // place and writes it back with update. An empty or
                                                                // null name is refused with the same message as in
                                                                // the add dialog.
                                                                directory.setName(s);
                                                                MineSpaceDatabase.getInstance(MainActivity.getInstance().getApplicationContext()).noteDAO().update(directory);
                                                            }
                                                        })
                                                .show();

                                    } else if (which1 == 1) {
                                        // Delete directory
                                        new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                                .setMessage(R.string.note_editor_spinner_delete_directory_dialog_confirm)
                                                .setNeutralButton(R.string.btn_confirm, (dialog12, which12) -> {
                                                    // Confirming passes the folder to the database
                                                    // helper's folder deletion; the other button only
                                                    // dismisses.
                                                    _MineSpaceDatabase.deleteNoteDirectory(MainActivity.getInstance(), directory);
                                                })
                                                .setPositiveButton(R.string.btn_cancel, (dialog13, which13) -> {
                                                    dialog13.dismiss();
                                                })
                                                .create().show();
                                    }
                                })
                                .create().show();
                    })
                    .create().show();
        }
    }

    @Override
    public void onDirectoriesListLiveDataChanged(List<Note> newData) {
        if (!isAdded()) return;
        // Holds the name of the previous selection. It is read only for positions above 0 that
        // fall inside the old adapter, so root, a first run or an out-of-range position leave it
        // empty.
        String last = "";
        if (starAdapter != null && binding != null && binding.spinnerFolder.getSelectedItemPosition() > 0 && binding.spinnerFolder.getSelectedItemPosition() < starAdapter.getCount()) {
            last = starAdapter.getItem(binding.spinnerFolder.getSelectedItemPosition());
        }

        // Slot 0 holds the root label and slot i holds folder i-1, so spinner positions run one
        // ahead of newData indices.
        String[] s = new String[newData.size() + 1];
        s[0] = getString(R.string.note_editor_spinner_root_folder);
        int placed = 0;
        for (int i = 1; i < newData.size() + 1; ++i) {
            s[i] = newData.get(i - 1).getName();
            // Folders are matched by name. With duplicate names the last match wins, and with no
            // match placed stays 0, which is root. Example: old list [root, A, B] with B selected
            // and new data [B, C] give [root, B, C] and placed 1.
            if (s[i].equals(last)) {
                placed = i;
            }
        }

        starAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_normal_item, s);
        starAdapter.setDropDownViewResource(R.layout.dropdown_normal_item);
        binding.spinnerFolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Note note;
                // Position 0 maps to a fresh root Note built with -1. Any other position maps to
                // the folder in newData, the list this listener captured.
                if (position == 0) {
                    note = new Note(-1);
                } else {
                    note = newData.get(position - 1);
                }
                // postValue hands the folder over asynchronously; the current-directory observer
                // then refreshes the list.
                MainActivity._ViewModel.getCurrentNoteDirectory().postValue(note);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.spinnerFolder.setAdapter(starAdapter);
        // Restore the previously selected directory; this triggers onItemSelected
        binding.spinnerFolder.setSelection(placed);
    }
}
