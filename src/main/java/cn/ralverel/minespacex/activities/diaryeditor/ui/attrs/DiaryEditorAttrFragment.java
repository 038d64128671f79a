/*
 * Shows the diary editor's attributes page. The view is inflated from a data-binding layout, then
 * onViewCreated gets the database singleton through the editor activity's application context and
 * runs initComponents before installComponents. Bound values come from the activity's shared
 * static view model, with the host activity as lifecycle owner.
 */
package cn.ralverel.minespacex.activities.diaryeditor.ui.attrs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorAttrsBinding;
import cn.ralverel.minespacex.interfaces.IActivity;

import lombok.Getter;

public class DiaryEditorAttrFragment extends Fragment implements IActivity {
    private MineSpaceDatabase mineSpaceDatabase;

    @Getter
    public static DiaryEditorAttrFragment instance;

    public FragmentDiaryeditorAttrsBinding binding;

    public DiaryEditorAttrFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here; it is returned for the
        // fragment manager to place.
        binding = FragmentDiaryeditorAttrsBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the editor activity instance to be available by the time this view is created.
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(DiaryEditorActivity.getInstance().getApplicationContext());

        this.initComponents();
        this.installComponents();
    }

    @Override
    public void initComponents() {
        // Binds to the static view model that the editor's fragments share, so this page reads the
        // same diary data as the others.
        binding.setViewModel(DiaryEditorActivity._ViewModel);
        binding.setActivity(DiaryEditorActivity.getInstance());
        // The host activity, not the fragment's view, owns bound updates, so they follow the
        // activity's lifecycle.
        binding.setLifecycleOwner(getActivity());
    }

    @Override
    public void installComponents() {
        // installComponents only delegates to initToolbar, whose body is empty.
        this.initToolbar();
    }

    private void initToolbar() {

    }
}
