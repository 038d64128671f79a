/*
 * Runs the first-use guide: a two-page pager with a welcome page and a terms page the user must
 * accept before continuing. The terms page counts a document as viewed once its dialog has been
 * opened, and the acceptance checkbox will not stay checked until both the user terms and the
 * privacy terms dialogs have been shown. Pressing start with the box checked records an analytics
 * browse event, marks first-time use as finished in the guide preferences, and opens the main
 * activity. The pages reach the activity's config manager through the static instance.
 */
package cn.ralverel.minespacex.activities.guideactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.databinding.ActivityGuideBinding;
import cn.ralverel.minespacex.databinding.GuidePage1Binding;
import cn.ralverel.minespacex.databinding.GuidePage2Binding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.theme.ThemeManager;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.MineSpaceUrls;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements IActivity {
    /**
     * Public so TermsPage can clear the first-time-use flag through GuideActivity.getInstance().
     */
    public ConfigManager configManager;
    public static GuideActivity instance;
    public static GuideActivity getInstance() {
        return instance;
    }

    private ActivityGuideBinding binding;

    private ViewPager viewPager;
    /**
     * Page order follows insertion: index 0 is the welcome page and index 1 the terms page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // views are created with it.
        configManager = new ConfigManager(this);
        ThemeManager themeManager = new ThemeManager(configManager);
        instance = GuideActivity.this;

        themeManager.applyTheme(this);

        binding = ActivityGuideBinding.inflate(getLayoutInflater());

        super.onCreate(savedInstanceState);

        // Window flags are set before setContentView, so the content is laid out with the
        // transparent status bar from the start.
        initStatusBar();
        setContentView(binding.getRoot());
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        viewPager = binding.viewpager;
    }

    @Override
    public void installComponents() {
        initViewPager();
    }

    public void initViewPager() {
        fragmentList.add(new StartPage());
        fragmentList.add(new TermsPage());
        // With this behaviour only the visible page is moved to the resumed state; the other page
        // is held at an earlier lifecycle state.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getApplicationContext(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    public void initStatusBar() {
        Window window = getWindow();
        // The translucent flags are cleared so the window paints its own bar backgrounds, and the
        // status bar is made transparent; the layout flags then let the content extend under the
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static class StartPage extends Fragment {
        /**
         * Static, so it points to the view inflated most recently by any StartPage.
         */
        private static GuidePage1Binding binding;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = GuidePage1Binding.inflate(inflater);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    public static class TermsPage extends Fragment {
        private static GuidePage2Binding binding;

        /**
         * Each flag is set when its terms dialog is opened, whichever button is pressed, and both
         * must be true before the checkbox can stay checked.
         */
        private boolean isViewUserTerms;
        private boolean isViewPrivacyTerms;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = GuidePage2Binding.inflate(inflater);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            binding.btnTerms.setOnClickListener(vw -> {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(GuideActivity.getInstance()).setMessage(String.format(getString(R.string.activity_guide_show_terms), "https://docs.example/minespace/site/user-terms/"))
                        .setPositiveButton(R.string.btn_confirm, (di, i) -> {
                            MineSpaceUrls.openInBrowser(requireContext(), "https://docs.example/minespace/site/user-terms/");
                        }).setNegativeButton(R.string.btn_cancel, (di, i) -> {
                            di.dismiss();
                        });
                // The flag is set before the dialog is shown, so merely opening it counts as
                // having viewed the user terms.
                this.isViewUserTerms = true;
                dialog.create().show();
            });

            binding.btnTerms2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vw) {
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(GuideActivity.getInstance()).setMessage(String.format(getString(R.string.activity_guide_show_terms), "https://docs.example/minespace/site/privacy/"))
                            .setPositiveButton(R.string.btn_confirm, (di, i) -> {
                                MineSpaceUrls.openInBrowser(requireContext(), "https://docs.example/minespace/site/privacy/");
                            }).setNegativeButton(R.string.btn_cancel, (di, i) -> {
                                di.dismiss();
                            });
                    isViewPrivacyTerms = true;
                    dialog.create().show();
                }
            });

            // Only checking is guarded; unchecking always passes. For example, after opening only
            // the user terms dialog, isViewPrivacyTerms is false, so the box is unchecked again
            // and a message is shown. That second call arrives with isChecked false and changes
            // nothing.
            binding.checkTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!isViewUserTerms || !isViewPrivacyTerms) {
                        binding.checkTerms.setChecked(false);
                        DialogX.generateFastMessageDialog(requireContext(), getString(R.string.activity_guide_terms_not_read));
                    }
                }
            });

            binding.btnStart.setOnClickListener(vw -> {
                // The checkbox state is the only gate for continuing; without it the user only
                // gets a reminder message.
                if (binding.checkTerms.isChecked()) {
                    TalkingDataSDK.onBrowse("Guest", "Guide Page", System.currentTimeMillis(), 0);

                    // The preference is cleared before MainActivity is started, so it is already
                    // saved once the main screen opens.
                    GuideActivity.getInstance().configManager.getGuidePreferences().setFirstTimeUse(false);
                    startActivity(new Intent(GuideActivity.getInstance(), MainActivity.class));

                } else {
                    DialogX.generateFastMessageDialog(requireContext(), getString(R.string.activity_guide_terms_not_confirm));
                }
            });

            binding.btnExit.setOnClickListener(vw -> {
                // Ends the whole process at once with status 0, rather than only finishing this
                // activity.
                System.exit(0);
            });
        }
    }
}
