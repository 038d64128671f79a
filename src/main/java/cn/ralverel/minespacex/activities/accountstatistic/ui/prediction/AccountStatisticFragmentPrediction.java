/*
 * Shows the rows of an account statistic result in a vertical list and opens a category detail
 * screen when a row is tapped. onViewCreated publishes the fragment through the static instance
 * and fetches the database. It then runs initComponents before installComponents, because the
 * latter uses the RecyclerView the former looks up. The adapter is built on resultItemList itself,
 * so updateData refills that same list and notifies the adapter instead of handing over a new one.
 * The account book, date range and adapter view model all come from AccountStatisticActivity's
 * static members, which must be set before this fragment is used.
 */
package cn.ralverel.minespacex.activities.accountstatistic.ui.prediction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.activities.accountcatdetail.AccountCatDetailActivity;
import cn.ralverel.minespacex.activities.accountstatistic.AccountStatisticActivity;
import cn.ralverel.minespacex.activities.accountstatistic.adapter.AccountStatisticBudgetListAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentPredictionBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.account.AccountStatistic;

import java.util.ArrayList;
import java.util.List;

public class AccountStatisticFragmentPrediction extends Fragment implements IActivity {
    /**
     * Set only in onViewCreated and never cleared in this class, so getInstance returns null until
     * the first view has been created.
     */
    public static AccountStatisticFragmentPrediction instance;

    public static AccountStatisticFragmentPrediction getInstance() {
        return instance;
    }

    public ActivityAccountStatisticFragmentPredictionBinding binding;

    private MineSpaceDatabase mineSpaceDatabase;

    private RecyclerView recyclerView;
    /**
     * Owned by this fragment and shared with the adapter; after setup it is changed only inside
     * the main-thread post in updateData.
     */
    private final List<AccountStatistic.AccountStatisticResult.ResultItem> resultItemList = new ArrayList<>();
    private AccountStatisticBudgetListAdapter accountStatisticBudgetListAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityAccountStatisticFragmentPredictionBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        instance = this;

        // Relies on AccountStatisticActivity.getInstance() already being set, and uses the
        // application context rather than this fragment's context.
        mineSpaceDatabase = MineSpaceDatabase.getInstance(AccountStatisticActivity.getInstance().getApplicationContext());
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        recyclerView = binding.recyclerView;
    }

    @Override
    public void installComponents() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        accountStatisticBudgetListAdapter = new AccountStatisticBudgetListAdapter(getContext(), resultItemList, AccountStatisticActivity.viewModel);
        accountStatisticBudgetListAdapter.setOnClickEvent(new AccountStatisticBudgetListAdapter.OnClickEvent() {
            @Override
            public void onClick(int position, AccountStatistic.AccountStatisticResult.ResultItem resultItem) {
                // Wrapped in a two-level array so the transaction lambda can replace the inner id
                // array while the variable stays effectively final; by default it holds only the
                // tapped category's id.
                final int[][] catId_s = {{resultItem.accountCat.getId()}};
                // A top-level category is expanded into the ids of its child categories
                if (resultItem.accountCat.getParentCatId() == -1) {
                    List<Integer> catIdList = new ArrayList<>();

                    // runInTransaction runs the block before returning, so catId_s[0] already
                    // holds the child ids when startActivity reads it; if the query returns no
                    // categories, an empty array is passed on.
                    mineSpaceDatabase.runInTransaction(() -> {
                        for (AccountCat ac : mineSpaceDatabase.accountCatDAO().getCatsByBookId(catId_s[0][0], AccountStatisticActivity.viewModel.getAccountBookLive().getValue().getId())) {
                            catIdList.add(ac.getId());
                        }

                        catId_s[0] = new int[catIdList.size()];
                        for (int i = 0; i < catIdList.size(); i ++) {
                            catId_s[0][i] = catIdList.get(i);
                        }
                    });
                }

                // The detail screen receives the current account book, the start/end range from
                // the view model, the resolved category ids and the tapped category.
                startActivity(AccountCatDetailActivity.getIntentToThis(AccountStatisticActivity.getInstance(),
                        AccountStatisticActivity.viewModel.getAccountBookLive().getValue(),
                        AccountStatisticActivity.viewModel.getStartEnd().getValue(),
                        catId_s[0],
                        resultItem.accountCat));
            }

            @Override
            public void onLongClick(int position, AccountStatistic.AccountStatisticResult.ResultItem resultItem) {

            }
        });
        recyclerView.setAdapter(accountStatisticBudgetListAdapter);

    }

    public void updateData(List<AccountStatistic.AccountStatisticResult.ResultItem> newResultItemList) {
        // The list is changed and the adapter notified on the main thread, so this method may be
        // called from a background thread.
        handler.post(() -> {
            // A null list clears the rows and leaves the empty tip as it was; a non-null list also
            // sets the tip, e.g. 0 items gives VISIBLE and 3 items gives GONE.
            resultItemList.clear();
            if (newResultItemList != null) {
                resultItemList.addAll(newResultItemList);

                if (AccountStatisticActivity.getInstance() != null) {
                    if (binding != null) {
                        binding.emptyTip.setVisibility(newResultItemList.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // Null before installComponents has run; the list is then refilled without a
            // notification, and the adapter picks it up when it is later built on this list.
            if (accountStatisticBudgetListAdapter != null) {
                accountStatisticBudgetListAdapter.notifyDataSetChanged();
            }
        });
    }
}
