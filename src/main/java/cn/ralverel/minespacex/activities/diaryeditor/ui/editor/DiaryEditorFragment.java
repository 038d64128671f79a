/*
 * Hosts the diary text editor page. It wires the rich text editor and the date, weather, mood,
 * lock and diary-book controls to dialogs on the editor activity, and reacts to the shared view
 * model's diary. Each posted non-null diary goes to a background task that switches back to the UI
 * thread, which updates the lock label and calls autoSaveDraftAndUpdateUi to stamp, save and
 * reread the draft. onViewCreated runs initComponents, then installComponents, and only then tells
 * the activity its fragments exist. The first draft that is read back replaces the activity's
 * original editing diary, once.
 */
package cn.ralverel.minespacex.activities.diaryeditor.ui.editor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;

import lombok.Getter;

public class DiaryEditorFragment extends Fragment implements IActivity {
    private RichEditText richEditText;

    private MineSpaceDatabase mineSpaceDatabase;

    @Getter
    public static DiaryEditorFragment instance;

    public FragmentDiaryeditorEditorBinding binding;

    /**
     * Main-looper handler used to post the preference-driven visibility and checked state of the
     * compress toggle.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Guards the one-time call to changeOriginEditingDiary; it turns true after the first
     * successful reread of a draft.
     */
    private boolean tmpChangedOrigin = false;

    /**
     * 若为null，则草稿尚未保存或未能从数据库中读取
     */
    @Nullable
    @Getter
    private Diary draftDiary = null;

    public DiaryEditorFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiaryeditorEditorBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The static instance is set here rather than in the constructor, so it stays null until a
        // view has been created.
        this.instance = this;
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(DiaryEditorActivity.getInstance().getApplicationContext());

        this.initComponents();
        this.installComponents();

        // Called last so the activity's follow-up work finds the observers and the installed
        // editor already in place.
        DiaryEditorActivity.getInstance()._InstallEvents.afterFragmentsCreated();
    }

    @Override
    public void initComponents() {
        binding.setViewModel(DiaryEditorActivity._ViewModel);
        binding.setActivity(DiaryEditorActivity.getInstance());
        binding.setLifecycleOwner(getActivity());

        richEditText = binding.richedittext;
        richEditText.Install(DiaryEditorActivity.getInstance(), binding.getRoot(), DiaryEditorActivity.getInstance().getActivityOperations());
        richEditText.setOnEvents(() -> DiaryEditorActivity.IMAGE_SELECTOR_MODE = 1);

        binding.btnCalendar.setOnClickListener(v -> DiaryEditorActivity.getInstance().showDatePickerDialog());

        binding.btnWeather.setOnClickListener(v -> DiaryEditorActivity.getInstance().showWeatherSelector());

        binding.btnMood.setOnClickListener(v -> DiaryEditorActivity.getInstance().showMoodSelector());

        // The bottom settings bar is hidden while the editor has focus and shown again when focus
        // leaves it.
        binding.richedittext.setOnFocusChangeListener((v, hasFocus) -> DiaryEditorActivity.getInstance().runOnUiThread(() -> binding.bottomSettings.setVisibility(hasFocus ? View.GONE : View.VISIBLE)));

        binding.btnLock.setOnClickListener(v -> DiaryEditorActivity.getInstance().showPasswordDialog());

        // The executor hop is followed by the isAdded, activity and binding checks, so a diary
        // posted after detach is dropped. The save itself runs inside runOnUiThread, so the
        // database calls happen on the UI thread.
        DiaryEditorActivity._ViewModel.getDiary().observe(getViewLifecycleOwner(), diary -> {
            DiaryEditorActivity.getInstance().executorService.execute(() -> {
                if (diary != null) {
                    if (isAdded()) {
                        if (DiaryEditorActivity.getInstance() == null || binding == null) {
                            return;
                        }

                        DiaryEditorActivity.getInstance().runOnUiThread(() -> {
                            binding.lock.setText(diary.hasPassword() ? R.string.activity_diary_editor_attr_locked: R.string.activity_diary_editor_attr_unlocked);

                            autoSaveDraftAndUpdateUi(diary);
                        });
                    }
                }
            });
        });

        binding.diaryBookSelectorL.setOnClickListener(v -> {
            DiaryEditorActivity.getInstance().showDiaryBookSelector();
        });

        // Besides updating the label, a book change writes the book id into the current diary and
        // posts it, which fires the diary observer and so triggers another auto save.
        DiaryEditorActivity._ViewModel.getDiaryBook().observe(getViewLifecycleOwner(), selectedDiaryBook -> {
            if (binding != null) {
                DiaryEditorActivity.getInstance().runOnUiThread(() -> binding.diaryBookSelector.setText(selectedDiaryBook.getName()));

                // Null before a diary is loaded, in which case only the label changes.
                Diary d = DiaryEditorActivity._ViewModel.getDiary().getValue();

                if (d != null) {
                    d.setDiaryBookId(selectedDiaryBook.getId());

                    DiaryEditorActivity._ViewModel.getDiary().postValue(d);
                }
            }
        });
    }

    @Override
    public void installComponents() {
        // A second observer on the same LiveData, used only to apply the diary's rich text mode to
        // the editor.
        DiaryEditorActivity._ViewModel.getDiary().observe(getViewLifecycleOwner(), diary -> {
            if (diary != null) {
                // Installing rich text mode to the editor
                richEditText.setRichTextMode(diary.getRichTextMode());
            }
        });

        DiaryPreferences diaryPreferences = DiaryPreferences.getSettings(DiaryEditorActivity.getInstance());

        // The toggle is shown only when copying features is enabled. It is checked only when
        // compression is also enabled, and otherwise keeps its layout default.
        handler.post(() -> {
            binding.compressFeatures.setVisibility(diaryPreferences.isCopyFeatures() ? View.VISIBLE : View.GONE);

            if (diaryPreferences.isCopyFeatures() && diaryPreferences.isCompressCopiedFeatures()) {
                binding.compressFeatures.setChecked(diaryPreferences.isCompressCopiedFeatures());
            }
        });
    }

    /**
     * Marks the diary published and stamps its modified time to the second, then saves it by mode:
     * mode 0 always passes true, and mode 1 passes true only after a draft has been read back. Any
     * other mode skips the save but still rereads. The reread looks up the row by the exact
     * timestamp string just written.
     */
    public void autoSaveDraftAndUpdateUi(Diary diary) {
        diary.setPublished(true);
        String d = DateX.getDateStr("yyyy-MM-dd HH:mm:ss");
        diary.setModifiedTime(d);

        // Save diary to local database
        switch (DiaryEditorActivity._ViewModel.mode) {
            case 0: {
                mineSpaceDatabase.saveDiaryDraft(diary, true);
                break;
            }

            case 1: {
                mineSpaceDatabase.saveDiaryDraft(diary, draftDiary != null);
                break;
            }
        }

        // Read the saved draft back from the database by its modified time
        draftDiary = mineSpaceDatabase.diaryDAO().getByModifiedTime(d);

        if (DiaryEditorActivity.getInstance() != null) {
            if (!tmpChangedOrigin && draftDiary != null) {
                // Edit the diary in DiaryEditorActivity
                // Only execute this operation once
                DiaryEditorActivity.getInstance().changeOriginEditingDiary(draftDiary, DiaryEditorActivity._ViewModel.getDiaryBook().getValue(), 0);
                tmpChangedOrigin = true;
            }

            if (binding != null && isAdded()) {
                binding.draft.setText(String.format(getString(R.string.activity_diary_editor_auto_save_draft), d));
            }
        }
    }

    /**
     * While attached, the checkbox state decides; once detached, the saved compression preference
     * is used instead.
     */
    public boolean isCompressFeatures() {
        if (isAdded()) {
            return binding.compressFeatures.isChecked();
        } else {
            DiaryPreferences diaryPreferences = DiaryPreferences.getSettings(DiaryEditorActivity.getInstance());

            return diaryPreferences.isCompressCopiedFeatures();
        }
    }
}
