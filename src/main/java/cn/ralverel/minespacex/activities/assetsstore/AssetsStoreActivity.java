/*
 * Fetches preset category lists as JSON, shows them in a one-page list and, when one is tapped,
 * asks for an account book and writes that preset's categories into it. onCreate builds the views,
 * initComponents sets up the list and its adapter, and installComponents starts the request whose
 * callback fills both through showPresets. The presets field and the adapter hold rows at the same
 * positions, so a tap's position picks the matching preset. Each preset is written in one database
 * transaction, with every label chosen by the selected locale.
 */
package cn.ralverel.minespacex.activities.assetsstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.PresetCat;
import cn.ralverel.minespacex.databinding.ActivityAssetsStoreBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.NetworkRequest;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Offers the preset category lists served at PRESETS_URL and adds the chosen one's categories to
 * an account book.
 */
public class AssetsStoreActivity extends BaseActivity implements IActivity {
    /**
     * Answers with a JSON array of PresetCat.PresetCatList.
     */
    public static final String PRESETS_URL = "https://api.app-maker.example/minespace/presets/";

    /**
     * The last created screen of this kind, returned by getInstance for window helpers and
     * dialogs.
     */
    public static AssetsStoreActivity instance;

    public static AssetsStoreActivity getInstance() {
        return instance;
    }

    public static Intent getIntentToThis(Activity activity) {
        return new Intent(activity, AssetsStoreActivity.class);
    }

    private ActivityAssetsStoreBinding binding;
    private MineSpaceDatabase mineSpaceDatabase;
    /**
     * Runs parallel to presetsAdapter's rows: index i here is the preset displayed at row i.
     */
    private final List<PresetCat.PresetCatList> presets = new ArrayList<>();
    private ArrayAdapter<String> presetsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first because the WindowX calls below reach this activity through
        // getInstance().
        instance = this;
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityAssetsStoreBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        WindowX.autoSetNavigationBarPaddingBottom(getInstance(), binding.navView);
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        setTitle(R.string.activity_assets_store_title);

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        // One page for each item of the bottom navigation: the account book's preset categories.
        ListView presetList = new ListView(this);
        presetsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        presetList.setAdapter(presetsAdapter);
        presetList.setOnItemClickListener((parent, view, position, id) -> selectAccountBook(presets.get(position)));

        // The pager has exactly one page, the same ListView, added on instantiateItem and removed
        // on destroyItem; isViewFromObject works because that view is also the page's key object.
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(presetList);
                return presetList;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void installComponents() {
        // Both outcomes are posted with runOnUiThread, so views and dialogs are only touched on
        // the main thread.
        NetworkRequest.getRequest(PRESETS_URL, new NetworkRequest.OnNetworkRequestCallBack() {
            @Override
            public void onSuccess(NetworkRequest.NetworkResponseCode code, String returnString) {
                try {
                    List<PresetCat.PresetCatList> list = JSON.parseArray(returnString, PresetCat.PresetCatList.class);
                    runOnUiThread(() -> showPresets(list));
                } catch (JSONException e) {
                    // A body that is not a valid JSON array goes down the failure path, so the
                    // user sees the same load-failed dialog as for a network error.
                    onFailed(NetworkRequest.NetworkResponseCode.PARSE_FAILED, e);
                }
            }

            @Override
            public void onFailed(NetworkRequest.NetworkResponseCode code, Exception e) {
                runOnUiThread(() -> DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_assets_store_load_failed)));
            }
        });
    }

    private void showPresets(List<PresetCat.PresetCatList> list) {
        // Both lists are cleared together to stay aligned; a null parse result leaves the list
        // empty instead of keeping older rows.
        presets.clear();
        presetsAdapter.clear();
        if (list == null) {
            return;
        }
        presets.addAll(list);
        for (PresetCat.PresetCatList preset : list) {
            List<String> topNames = new ArrayList<>();
            for (PresetCat cat : preset.getPresetTopCatList()) {
                topNames.add(label(cat.getName(), cat.getEnglishName()));
            }
            // Each row reads, for example, "Daily · author" then "Food, Transport" on a second
            // line: the preset label, its author, then its top categories' labels.
            presetsAdapter.add(label(preset.getName(), preset.getEnglishName()) + " · " + preset.getAuthor() + "\n" + String.join(", ", topNames));
        }
    }

    private void selectAccountBook(PresetCat.PresetCatList preset) {
        // Read synchronously in the click handler; with no books the user gets a message instead
        // of an empty chooser.
        List<AccountBook> books = mineSpaceDatabase.accountBookDAO().getAllAccountBooksToList();
        if (books.isEmpty()) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_account_book_empty_list));
            return;
        }
        String[] names = new String[books.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = books.get(i).getName();
        }
        new MaterialAlertDialogBuilder(getInstance())
                .setTitle(R.string.activity_assets_store_select_book)
                .setItems(names, (dialog, which) -> {
                    // which indexes both names and books, since names was filled from books in the
                    // same order.
                    addPreset(preset, books.get(which));
                    DialogX.generateFastMessageDialog(getInstance(), String.format(getString(R.string.activity_assets_store_added), names[which]));
                })
                .create().show();
    }

    /**
     * Inserts the preset's top categories (parent -1) and their children. The account book keeps
     * two levels, so deeper presets stop there.
     */
    public void addPreset(PresetCat.PresetCatList preset, AccountBook book) {
        // Wrapped in one transaction, so the top categories and their children are committed
        // together or not at all.
        mineSpaceDatabase.runInTransaction(() -> {
            for (PresetCat top : preset.getPresetTopCatList()) {
                mineSpaceDatabase.accountCatDAO().insert(newCat(top, book.getId(), -1));
                // insert returns no row id: the new top category is the one with the highest id.
                int topId = -1;
                // Example: the book has top categories 3 and 7 and the insert above gets 8, so the
                // maximum is 8 and every child below is saved with parent 8; topId stays -1 only
                // if the query returns nothing.
                for (AccountCat cat : mineSpaceDatabase.accountCatDAO().getCatsByBookId(-1, book.getId())) {
                    topId = Math.max(topId, cat.getId());
                }
                // Only direct children are inserted; their own children are never visited.
                for (PresetCat child : top.getChildren()) {
                    mineSpaceDatabase.accountCatDAO().insert(newCat(child, book.getId(), topId));
                }
            }
        });
    }

    private AccountCat newCat(PresetCat preset, int bookId, int parentCatId) {
        AccountCat cat = new AccountCat();
        cat.setName(label(preset.getName(), preset.getEnglishName()));
        cat.setParentBookId(bookId);
        cat.setParentCatId(parentCatId);
        return cat;
    }

    /**
     * The preset's own name in Chinese, its English name in any other language that has one.
     */
    private static String label(String name, String englishName) {
        // A null selectedLocale counts as not Chinese, so the English name is used when one
        // exists; a null English name falls back to the name. Example: locale zh gives name,
        // locale en with englishName null also gives name.
        boolean isChinese = selectedLocale != null && Locale.CHINESE.getLanguage().equals(selectedLocale.getLanguage());
        return isChinese || englishName == null ? name : englishName;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
