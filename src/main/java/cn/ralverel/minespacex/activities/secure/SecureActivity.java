/*
 * Shows the security screen: a paged list of authentication log entries and two cards that show
 * whether password and fingerprint protection are on. onCreate builds the ViewModel, database
 * handle, binding and toolbar, then calls initComponents before installComponents, because the
 * latter uses the RecyclerView field the former assigns. The list is fed by observing the
 * ViewModel's paging LiveData and handing each PagingData to the adapter, while a pages-updated
 * listener keeps the count label and empty tip in sync. The options menu offers back navigation
 * and a confirmed wipe of the auth log table.
 */
package cn.ralverel.minespacex.activities.secure;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.secure.adapter.AuthLogsRecyclerAdapter;
import cn.ralverel.minespacex.activities.secure.viewmodel.SecureActivityViewModel;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.databinding.ActivitySecureBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.ThemeX;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.ExecutorService;

/**
 * 安全日志
 */
public class SecureActivity extends BaseActivity implements IActivity {
    /**
     * Set in onCreate and read through getInstance by this class's own calls; it holds the most
     * recently created instance.
     */
    public static SecureActivity instance;

    public static SecureActivity getInstance() {
        return instance;
    }

    public Toolbar toolbar;
    public ActivitySecureBinding binding;
    private RecyclerView recyclerView;
    private AuthLogsRecyclerAdapter authLogsRecyclerAdapter;
    public SecureActivityViewModel viewModel;
    private MineSpaceDatabase mineSpaceDatabase;
    /**
     * Shared pool from ThreadX; PagingData submissions are run on it, not on the observer's
     * thread.
     */
    private final ExecutorService executorService = ThreadX.getThreadPool();

    /**
     * Selectors for setProtectionCardState choosing which card's views to recolor.
     */
    private static final int PROTECTION_CARD_PASSWORD = 0;
    private static final int PROTECTION_CARD_FINGER_PRINT = 1;

    @Override
    @SuppressLint("ShowToast")
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // The ViewModel and database handle are obtained before super.onCreate, so they are
        // already set when the base class's onCreate runs.
        viewModel = new ViewModelProvider(this).get(SecureActivityViewModel.class);
        viewModel.installViewModel(this.getApplication(), () -> {});
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);

        binding = ActivitySecureBinding.inflate(getLayoutInflater());
        // Applied to the toolbar before the root view is set as content.
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        View root = binding.getRoot();
        setContentView(root);

        // 设置 Toolbar
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        recyclerView = binding.recyclerView;
    }

    @Override
    public void installComponents() {
        initLogsRecyclerView();
        updateProtectionCard();
    }

    @SuppressLint("StringFormatInvalid")
    public void initLogsRecyclerView() {
        // The Comparator decides item identity for paging diffs.
        authLogsRecyclerAdapter = new AuthLogsRecyclerAdapter(getInstance(), new AuthLogsRecyclerAdapter.Comparator());

        recyclerView.setAdapter(authLogsRecyclerAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Runs after each page update; with zero items the count shows 0 and the empty tip becomes
        // visible, otherwise it is hidden. The lambda returns null because the paging listener is
        // a Kotlin function returning Unit.
        authLogsRecyclerAdapter.addOnPagesUpdatedListener(() -> {
            if (binding != null) {
                binding.logsCount.setText(String.format(getString(R.string.activity_secure_logs_count), authLogsRecyclerAdapter.getItemCount()));
                binding.emptyTip.setVisibility(authLogsRecyclerAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
            return null;
        });

        // Each new PagingData from the ViewModel is submitted on the shared pool, tied to this
        // activity's lifecycle.
        viewModel.getAccountBookItemPaging().observe(getInstance(), (b) -> executorService.execute(() -> {
            authLogsRecyclerAdapter.submitData(getLifecycle(), b);
        }));
    }

    public void updateProtectionCard() {
        // The logs switch binding is fed from the same settings object that drives both cards.
        SecuritySettings settings = SecuritySettings.getObject(getInstance());
        binding.setIsEnabledLogs(settings.isLogsEnabled());
        if (settings != null) {
            setProtectionCardState(PROTECTION_CARD_PASSWORD, settings.isTextPwdEnabled());
            // The fingerprint card counts as enabled only when both the text password and touch ID
            // are on; text password off with touch ID on shows it disabled.
            setProtectionCardState(PROTECTION_CARD_FINGER_PRINT, settings.isTextPwdEnabled() && settings.isTouchIDEnabled());
        }
    }

    /**
     * Colors are resolved on the calling thread, and the view changes are posted to the UI thread
     * so this can be called from any thread. Enabled cards get the theme primary background with
     * white text and icon; disabled ones get a white background with the darker font colors.
     */
    private void setProtectionCardState(int protectionType, boolean isEnabled) {
        int primaryColor = ThemeX.getPrimaryColor(getInstance());
        int white = getColor(R.color.white);
        int font_darkerX = getColor(R.color.font_darkerX);
        int font_darker = getColor(R.color.font_darker);

        runOnUiThread(() -> {
            if (protectionType == PROTECTION_CARD_PASSWORD) {
                binding.cardPwdL.setBackgroundColor(isEnabled ? primaryColor : white);
                binding.cardPwdTitle.setTextColor(isEnabled ? white : font_darkerX);
                binding.cardPwdState.setTextColor(isEnabled ? white : font_darker);
                binding.cardPwdIcon.setColorFilter(isEnabled ? white : font_darkerX);
                binding.cardPwdState.setText(isEnabled ? R.string.activity_secure_card_protection_state_enabled : R.string.activity_secure_card_protection_state_disabled);
            }

            if (protectionType == PROTECTION_CARD_FINGER_PRINT) {
                binding.cardFpL.setBackgroundColor(isEnabled ? primaryColor : white);
                binding.cardFpTitle.setTextColor(isEnabled ? white : font_darkerX);
                binding.cardFpState.setTextColor(isEnabled ? white : font_darker);
                binding.cardFpIcon.setColorFilter(isEnabled ? white : font_darkerX);
                binding.cardFpState.setText(isEnabled ? R.string.activity_secure_card_protection_state_enabled : R.string.activity_secure_card_protection_state_disabled);
            }
        });
    }


    /**
     * Menus
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_secure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The super call at the end runs for every item, including after finish or showing the
        // dialog.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_clear_all_logs:
                // The button labelled cancel only dismisses; the one labelled confirm deletes all
                // auth logs and resets their table.
                new MaterialAlertDialogBuilder(this.getInstance())
                        .setMessage(R.string.activity_secure_menu_clear_all_dialog_message)
                        .setPositiveButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .setNegativeButton(R.string.btn_confirm, (dialog, which) -> {
                            mineSpaceDatabase.deleteAndResetAuthLogsTable();
                        }).create().show();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
