/*
 * Edits one account category and saves it. The category and a create-or-edit mode arrive as intent
 * extras. onCreate parses them, binds the category to the layout, sets the title, loads the icon
 * and wires the icon and color pickers. The pickers change the category in memory only. Nothing
 * reaches the database until the save menu action runs saveCategory. That method reads the name
 * and two prediction fields, adjusts parent or child predictions in one transaction, writes the
 * category and closes the screen.
 */
package cn.ralverel.minespacex.activities.accountcateditor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.databinding.ActivityAccountCatEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.List;

public class AccountCatEditorActivity extends BaseActivity implements IActivity {
    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Holds MODE_CREATE or MODE_EDIT, read from the intent; saveCategory picks insert or update
     * from it.
     */
    private int MODE;
    private MineSpaceDatabase mineSpaceDatabase;
    public Toolbar toolbar;

    public AccountCat currentCat;

    public ActivityAccountCatEditorBinding binding;

    /**
     * Set at the start of onCreate so getInstance() works in the setup calls that follow and in
     * the picker callbacks.
     */
    public static AccountCatEditorActivity instance;

    public static AccountCatEditorActivity getInstance() {
        return instance;
    }

    /**
     * The category travels as a fastjson string under "cat" and the mode under "mode"; onCreate
     * reads both keys back, so the names must match.
     */
    public static Intent getIntentToThis(Activity activity, AccountCat accountCat, int mode) {
        Intent intent = new Intent(activity, AccountCatEditorActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("cat", JSON.toJSONString(accountCat));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityAccountCatEditorBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        this.toolbar = binding.toolbar;
        setContentView(binding.getRoot());
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        Intent intent = this.getIntent();

        // Parsing builds a new AccountCat, so edits on this screen change only this object until
        // saveCategory writes it.
        this.currentCat = JSON.parseObject(intent.getStringExtra("cat"), AccountCat.class);
        // A missing mode extra falls back to MODE_CREATE.
        this.MODE = intent.getIntExtra("mode", MODE_CREATE);

        if (this.currentCat == null) {
            this.finish();
        }

        binding.setCat(this.currentCat);

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // Any mode value other than the two constants leaves the title unchanged.
        if (this.MODE == MODE_CREATE) {
            setTitle(getString(R.string.activity_account_cat_edit_title_create));
        } else if (this.MODE == MODE_EDIT) {
            setTitle(String.format(getString(R.string.activity_account_cat_edit_title_edit), this.currentCat.getName()));
        }

        initComponents();
        installComponents();

        // Paired with onPageEnd in onDestroy under the same page name.
        TalkingDataSDK.onPageBegin(getInstance(), "AccountCatEditor");
    }

    @Override
    public void initComponents() {
        Glide.with(getInstance()).load(this.currentCat.getIcon().drawable).into(binding.icon);
    }

    @Override
    public void installComponents() {
        binding.icon.setOnClickListener(v -> {
            // Only the first of the three button labels is set; the other two are passed as null.
            // Picking an icon updates the category and reloads the image at once, so the three
            // button callbacks have nothing left to do.
            DialogX.showIconSelector(getLayoutInflater(), getInstance(), new String[]{getString(R.string.btn_confirm), null, null}, currentCat.getIcon(), new DialogX.IIconSelector() {
                @Override
                public void onSelected(Icons iconId) {
                    currentCat.setIcon(iconId);
                    Glide.with(getInstance()).load(currentCat.getIcon().drawable).into(binding.icon);
                }

                @Override
                public void onPositive(DialogInterface dialog) {

                }

                @Override
                public void onNegative(DialogInterface dialog) {

                }

                @Override
                public void onNeutral(DialogInterface dialog) {

                }
            });
        });

        binding.lIconColor.setOnClickListener(v -> {
            DialogX.showColorSelector(getLayoutInflater(), getInstance(), new String[]{getString(R.string.btn_confirm), null, null}, new DialogX.IColorSelector() {
                @Override
                public void onSelected(Colors colorId) {
                    currentCat.setColors(colorId);
                    // The color change is posted to the UI thread, so the view is touched there
                    // whichever thread delivers the callback.
                    runOnUiThread(() -> binding.icon.setBackgroundColor(colorId.directColor));
                }

                @Override
                public void onPositive(DialogInterface dialog) {

                }

                @Override
                public void onNegative(DialogInterface dialog) {

                }

                @Override
                public void onNeutral(DialogInterface dialog) {

                }
            });
        });

    }

    /**
     * An empty name shows a message and returns without saving or closing. Empty prediction fields
     * are filled with "0" before parsing; any other text that is not a number makes
     * Float.parseFloat throw NumberFormatException. The prediction checks below only ever raise a
     * value, never lower it.
     */
    public void saveCategory() {
        if ("".equals(binding.etCatName.getText().toString())) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_account_cat_edit_cat_name_empty));
            return;
        }

        currentCat.setName(binding.etCatName.getText().toString());
        if ("".equals(binding.preIncome.getText().toString())) {
            binding.preIncome.setText("0");
        }
        if ("".equals(binding.preExpend.getText().toString())) {
            binding.preExpend.setText("0");
        }
        currentCat.setIncomePrediction(Float.parseFloat(binding.preIncome.getText().toString()));
        currentCat.setExpendPrediction(Float.parseFloat(binding.preExpend.getText().toString()));
        // Room's runInTransaction blocks until the work commits, so finish() below runs after the
        // writes.
        mineSpaceDatabase.runInTransaction(() -> {
            // A parent id of -1 marks a top-level category. For a child, the totals are its new
            // predictions plus those of the other categories fetched for the same parent and book.
            // The parent's prediction is raised to a total that is larger. Example: parent income
            // 100, this category 40, others 30 and 50 give a total of 120, so the parent becomes
            // 120; with a total of 90 it stays 100.
            if (currentCat.getParentCatId() != -1) {
                List<AccountCat> accountCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(currentCat.getParentCatId(), currentCat.getParentBookId());
                AccountCat parentCat = mineSpaceDatabase.accountCatDAO().getCatById(currentCat.getParentCatId());
                float sumIncome = currentCat.getIncomePrediction();
                float sumExpend = currentCat.getExpendPrediction();

                for (AccountCat cat : accountCats) {
                    // The stored row of the category being edited is replaced by its new values.
                    if (cat.getId() == currentCat.getId()) continue;
                    sumIncome += cat.getIncomePrediction();
                    sumExpend += cat.getExpendPrediction();
                }

                if (sumIncome > parentCat.getIncomePrediction()) {
                    parentCat.setIncomePrediction(sumIncome);
                }

                if (sumExpend > parentCat.getExpendPrediction()) {
                    parentCat.setExpendPrediction(sumExpend);
                }

                mineSpaceDatabase.accountCatDAO().update(parentCat);
            } else {
                // For a top-level category, the categories fetched under its own id are summed,
                // and its predictions are raised to those totals when they are larger. Example:
                // children expend 20 and 30, own expend 40, so it becomes 50.
                List<AccountCat> accountCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(currentCat.getId(), currentCat.getParentBookId());

                float sumIncome = 0.0F;
                float sumExpend = 0.0F;

                for (AccountCat cat : accountCats) {
                    sumIncome += cat.getIncomePrediction();
                    sumExpend += cat.getExpendPrediction();
                }

                if (sumIncome > currentCat.getIncomePrediction()) {
                    currentCat.setIncomePrediction(sumIncome);
                }

                if (sumExpend > currentCat.getExpendPrediction()) {
                    currentCat.setExpendPrediction(sumExpend);
                }

                mineSpaceDatabase.accountCatDAO().update(currentCat);
            }

            // 0 and 1 are the values of MODE_CREATE and MODE_EDIT.
            if(this.MODE == 0) {
                mineSpaceDatabase.accountCatDAO().insert(currentCat);
            } else if (this.MODE == 1) {
                mineSpaceDatabase.accountCatDAO().update(currentCat);
            }
        });
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_cat_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // saveCategory closes the screen only after a save goes through; with an empty name
            // the screen stays open.
            case R.id.action_save:
                saveCategory();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page session started in onCreate.
        TalkingDataSDK.onPageEnd(getInstance(), "AccountCatEditor");
    }
}
