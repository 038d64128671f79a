/*
 * Edits a single AccountItem, either a new one or an existing one. The caller passes the item as
 * JSON with the book id and mode via getIntentToThis; onCreate parses it, finishes if there is
 * none, loads its category in a transaction and wires the views. Two LiveData fields hold the item
 * and its category, and their observers redraw the form, while handlers for time, category and
 * income/expense type change the item and post it back. Each handler first runs autoFixValue so
 * the typed amount is kept. saveItem inserts or updates according to the mode and closes the
 * screen.
 */
package cn.ralverel.minespacex.activities.accountitemeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountcatmanager.AccountCatManagerActivity;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.databinding.ActivityAccountItemEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.dialog.accountcatselector.AccountCatSelector;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;
import java.util.List;

public class AccountItemEditor extends BaseActivity implements IActivity {
    /**
     * Set in onCreate and used as context and lifecycle owner throughout; it holds the most
     * recently created editor.
     */
    public static AccountItemEditor instance;

    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    /**
     * Selectors for getCurrencyTextWatcher; only CODE_DESCRIPTION writes into the item.
     */
    private static final int CODE_VALUE = 0, CODE_DESCRIPTION = 1;

    public ActivityAccountItemEditorBinding binding;

    public Toolbar toolbar;

    public MutableLiveData<AccountItem> currentAccountItem = new MutableLiveData<>();

    public MutableLiveData<AccountCat> currentAccountCat = new MutableLiveData<>();

    /**
     * MODE_CREATE or MODE_EDIT, read from the intent; saveItem picks insert or update from it, and
     * any other value saves nothing but still closes the screen.
     */
    public int MODE;

    /**
     * Stays -1 when the intent carries no book id.
     */
    public int parentBookId;

    /**
     * While this is null, getDataBase falls back to the shared database instance.
     */
    private MineSpaceDatabase mineSpaceDatabase;

    public static AccountItemEditor getInstance() {
        return instance;
    }

    public static Intent getIntentToThis(Activity r, int parentBookId, AccountItem a, int mode) {
        Intent i = new Intent(r, AccountItemEditor.class);
        // The item travels as a fastjson string and onCreate rebuilds it with JSON.parseObject, so
        // its fields must survive a JSON round trip.
        i.putExtra("item", JSON.toJSONString(a));
        i.putExtra("bookId", parentBookId);
        i.putExtra("mode", mode);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first so getInstance already returns this activity in the calls below.
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);

        binding = ActivityAccountItemEditorBinding.inflate(getLayoutInflater());

        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);

        this.toolbar = binding.toolbar;
        setContentView(binding.getRoot());

        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        Intent intent = getIntent();
        MODE = intent.getIntExtra("mode", MODE_CREATE);
        parentBookId = intent.getIntExtra("bookId", -1);
        currentAccountItem.setValue(JSON.parseObject(intent.getStringExtra("item"), AccountItem.class));
        // Without an item there is nothing to edit, so the screen closes before any view is wired.
        if (currentAccountItem.getValue() == null) {
            finish();
            return;
        }
        // -1 marks an item with no category yet; otherwise the category is fetched and posted, and
        // the observer added in installComponents draws it.
        if (currentAccountItem.getValue().getCatId() != -1) {
            getDataBase().runInTransaction(() -> {
                currentAccountCat.postValue(getDataBase().accountCatDAO().getCatById(this.currentAccountItem.getValue().getCatId()));
            });
        }


        if (MODE == MODE_CREATE) {
            setTitle(R.string.activity_account_item_editor_title_create);
        } else if (MODE == MODE_EDIT) {
            setTitle(R.string.activity_account_item_editor_title_edit);
        }

        initComponents();
        installComponents();
        TalkingDataSDK.onPageBegin(getInstance(), "AccountItemEditor");
    }

    @Override
    public void installComponents() {
        binding.lTime.setOnClickListener(v -> {
            // The amount is committed first because the picker callback posts the same item
            // object, which would otherwise carry a stale amount.
            autoFixValue();
            Calendar calendar = currentAccountItem.getValue().getTimeToCalendar();
            DialogX.showDateTimePicker(
                    getSupportFragmentManager(),
                    getInstance(),
                    (year, month, dayOfMonth, hour, minute) -> {
                        // The picker gives only hours and minutes, so ":00" is appended as the
                        // seconds of the stored date-time string.
                        String date = DateX.combineDateString(year, month, dayOfMonth, hour, minute) + ":00";
                        AccountItem p = currentAccountItem.getValue();
                        p.setDateTime(date);
                        currentAccountItem.postValue(p);
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
            );
        });

        binding.icon.setOnClickListener(v -> {
            autoFixValue();
            // The first argument is a parent category id, as the second query passes the chosen
            // category's id; -1 is used for the first level. Choosing takes two steps, and only
            // the second-level choice becomes the item's category.
            List<AccountCat> cats = getDataBase().accountCatDAO().getCatsByBookId(-1, parentBookId);
            // With no categories the user is offered the category manager for this book instead of
            // a selector.
            if (cats.size() == 0) {
                getDataBase().runInTransaction(() -> {
                    new MaterialAlertDialogBuilder(getInstance())
                            .setMessage(R.string.activity_account_item_editor_cat_selector_empty)
                            .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                                startActivity(AccountCatManagerActivity.getIntentToThis(getInstance(), getDataBase().accountBookDAO().getBookById(parentBookId)));
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                });
            } else {
                // A one-element array lets the nested lambdas replace the chosen category, since a
                // captured local must be effectively final.
                AccountCat[] c = new AccountCat[1];
                AccountCatSelector.show(getInstance(), getString(R.string.activity_account_item_editor_dialog_cat_selector_title), cats, (i, p, builder) -> {
                    builder.dismiss();
                    c[0] = p;
                    List<AccountCat> subs = getDataBase().accountCatDAO().getCatsByBookId(c[0].getId(), parentBookId);
                    // A first-level category without children cannot be chosen; the user is sent
                    // to the category manager instead.
                    if (subs == null || subs.size() == 0) {
                        new MaterialAlertDialogBuilder(getInstance())
                                .setMessage(R.string.activity_account_item_editor_cat_selector_sec_empty)
                                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                                    startActivity(AccountCatManagerActivity.getIntentToThis(getInstance(), getDataBase().accountBookDAO().getBookById(parentBookId)));
                                })
                                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } else {
                        AccountCatSelector.show(getInstance(), c[0].getName(), subs, (i2, p2, builder2) -> {
                            builder2.dismiss();
                            c[0] = p2;

                            // Only the second-level category is written to the item and shown on
                            // the form.
                            AccountItem q = currentAccountItem.getValue();
                            q.setCatId(c[0].getId());
                            currentAccountItem.postValue(q);

                            currentAccountCat.postValue(c[0]);
                        });
                    }
                });
            }
        });

        // The amount is committed when its field loses focus, not on each keystroke.
        binding.etValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                autoFixValue();
            }
        });

        currentAccountItem.observe(getInstance(), a -> {
            // The toggle label names the type the item would switch to; the amount shows green for
            // income and deep orange for expense.
            binding.typeTrans.setText(getString(a.isIncome() ? R.string.activity_account_item_editor_type_trans_to_expend
                    : R.string.activity_account_item_editor_type_trans_to_income));

            binding.etValue.setTextColor(getColor(a.isIncome() ? R.color.md_green : R.color.md_deep_orange));
            binding.setItem(a);
        });

        currentAccountCat.observe(getInstance(), c -> {
            binding.setCat(c);
            binding.catName.setText(c.getName());
            binding.icon.setBackgroundColor(c.getColors().directColor);
            Glide.with(getInstance())
                    .load(c.getIcon().drawable)
                    .into(binding.icon);
        });

        // Flips income and expense on the same item and posts it so the observer recolours the
        // amount and relabels the toggle.
        binding.typeTrans.setOnClickListener(v -> {
            autoFixValue();
            AccountItem a = currentAccountItem.getValue();
            a.setIncome(!a.isIncome());
            currentAccountItem.postValue(a);
        });

        binding.etDescription.addTextChangedListener(getCurrencyTextWatcher(CODE_DESCRIPTION));
    }

    /**
     * Copies the amount field into the item. An empty field, or one holding only a decimal point,
     * becomes 0.
     */
    private void autoFixValue() {
        AccountItem a = currentAccountItem.getValue();
        if (a != null) {
            String v = binding.etValue.getText().toString();
            if (v == null || "".equals(v) || ".".equals(v)) {
                v = "0";
            }

            // Keep at most two decimal places
            if (v.contains(".") && v.indexOf(".") != v.length() - 1) {
                String[] twoPart = v.split("\\.");
                if (twoPart[1].length() > 2) {
                    // Truncates rather than rounds: "1.2345" splits into "1" and "2345", so the
                    // first 1 + 3 characters are kept, giving "1.23".
                    v = v.substring(0, twoPart[0].length() + 3);
                }
            }

            a.setValue(Double.parseDouble(v));
            // The same object is changed in place, so readers of getValue see the new amount even
            // before this post is delivered.
            currentAccountItem.postValue(a);
        }
    }

    private TextWatcher getCurrencyTextWatcher(int code) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit of the description, so the item always holds the current
                // text.
                AccountItem a = currentAccountItem.getValue();
                switch (code) {
                    case CODE_VALUE:
                        break;
                    case CODE_DESCRIPTION:
                        a.setDescription(s.toString());
                        break;
                }
                currentAccountItem.postValue(a);
            }
        };
    }

    public void saveItem() {
        // If the amount field has focus, clearing it fires its focus listener, which runs
        // autoFixValue; the amount is set on the same object a reads next.
        binding.etValue.clearFocus();
        AccountItem a = currentAccountItem.getValue();

        if (a == null) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_account_item_editor_save_error));
            return;
        }

        // -1 means no category has been chosen; saving is refused with a message.
        if (a.getCatId() == -1) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_account_item_editor_save_cat_empty));
            return;
        }

        getDataBase().runInTransaction(() -> {
            if (MODE == MODE_CREATE) {
                getDataBase().insertAccountItem(a);
            } else if (MODE == MODE_EDIT) {
                getDataBase().updateAccountItem(a);
            }
        });
        // finish runs after the transaction has returned.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_item_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveItem();
                break;
            case android.R.id.home:
                // The up button closes the editor without saving.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TalkingDataSDK.onPageEnd(getInstance(), "AccountItemEditor");
    }

    private MineSpaceDatabase getDataBase() {
        // Uses the stored database when set, otherwise the shared instance built from the
        // application context.
        return this.mineSpaceDatabase == null ? MineSpaceDatabase.getInstance(getInstance().getApplicationContext()) : this.mineSpaceDatabase;
    }

    @Override
    public void initComponents() {

    }
}
