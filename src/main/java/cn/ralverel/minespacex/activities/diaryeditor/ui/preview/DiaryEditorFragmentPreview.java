/*
 * Shows the diary editor's preview page. The view is inflated from a data-binding layout tied to
 * the editor activity's shared view model, and onViewCreated records this fragment, then runs
 * initComponents before installComponents. The markdown web view is only kept in a field; this
 * class writes no content into it.
 */
package cn.ralverel.minespacex.activities.diaryeditor.ui.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.components.s.MarkdownWebView;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorPreviewBinding;
import cn.ralverel.minespacex.interfaces.IActivity;

import lombok.Getter;

public class DiaryEditorFragmentPreview extends Fragment implements IActivity {
    /**
     * Unlike the other editor fragments, this field is per object rather than static, so it only
     * points back to the fragment that holds it.
     */
    @Getter
    public DiaryEditorFragmentPreview instance;
    private MarkdownWebView textViewContent;

    public FragmentDiaryeditorPreviewBinding binding;

    public DiaryEditorFragmentPreview() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own layout inflater and no parent; the fragment manager attaches the
        // returned root.
        binding = FragmentDiaryeditorPreviewBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.instance = this;

        this.initComponents();
        this.installComponents();
    }

    @Override
    public void initComponents() {
        binding.setViewModel(DiaryEditorActivity._ViewModel);
        // The fragment's view is the lifecycle owner, so bound updates follow this view rather
        // than the host activity.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Kept for later use; nothing in this class reads from or writes to it.
        this.textViewContent = binding.displayText;
    }

    @Override
    public void installComponents() {

    }
}
