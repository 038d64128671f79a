/*
 * Binds each budget result item to a row that compares income and expense with the category's
 * budgets. A category's monthly budget is scaled to the period type read from the view model. The
 * scaled budget drives two progress bars, the percentage labels, the "reached" markers and the "no
 * budget" marker. The list is held by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged. Click and long-click callbacks are attached only when an OnClickEvent was
 * set before binding.
 */
package cn.ralverel.minespacex.activities.accountstatistic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountstatistic.viewmodel.AccountStatisticViewModel;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.databinding.AccountStatisticBudgetRelistItemBinding;
import cn.ralverel.minespacex.statistic.account.AccountStatistic;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AccountStatisticBudgetListAdapter extends RecyclerView.Adapter<AccountStatisticBudgetListAdapter.MainViewHolder> {
    public Context mContext;
    public List<AccountStatistic.AccountStatisticResult.ResultItem> resultItemList = new ArrayList<>();
    private OnClickEvent onClickEvent;
    /**
     * When false, the reached-budget markers stay hidden even if a limit is passed; colours and
     * percentages still change.
     */
    public boolean isShowReachBudgetTips = true;
    public AccountStatisticViewModel viewModel;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * after a notify call.
     */
    public AccountStatisticBudgetListAdapter(Context context, List<AccountStatistic.AccountStatisticResult.ResultItem> resultItemList, AccountStatisticViewModel viewModel) {
        this.mContext = context;
        this.resultItemList = resultItemList;
        this.viewModel = viewModel;
    }

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.account_statistic_budget_relist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The period type is read again on every bind, so rows bound after a type change use the
        // new scaling.
        StatisticType statisticType = viewModel.getStatisticTypeLive().getValue();
        var item = resultItemList.get(position);
        AccountStatisticBudgetRelistItemBinding binding = holder.binding;
        binding.setCat(item.accountCat);
        binding.setItem(item);
        // Result flags filled in below and read when setting visibility and text colour.
        AtomicBoolean hasIncomeBudget = new AtomicBoolean(false),
                hasExpendBudget = new AtomicBoolean(false),
                reachExpendFlag = new AtomicBoolean(false),
                reachIncomeFlag = new AtomicBoolean(false);

        Glide.with(this.mContext)
                .load(item.accountCat.getIcon().drawable)
                .into(binding.icon);

        double predictionO = item.accountCat.getExpendPrediction(),
                I = item.income,
                predictionI = item.accountCat.getIncomePrediction(),
                O = item.expend;
        assert statisticType != null;
        // Budgets are monthly; scale them to the selected statistic period
        switch (statisticType) {
            case ALL:
                // For ALL the budget becomes the actual amount. O > predictionO is then never
                // true, so no reached flag is set, and a non-zero amount shows 100%.
                predictionO = O;
                predictionI = I;
                break;
            case MONTHLY:
                break;
            case WEEKLY:
                predictionI = predictionI / 4;
                predictionO = predictionO / 4;
                break;
            case YEARLY:
                predictionI = predictionI * 12;
                predictionO = predictionO * 12;
                break;
            case DAILY:
                // Every month is taken as 31 days. For example, an expense budget of 3100 becomes
                // 100 per day, so spending 150 sets the reached flag and shows "150%".
                predictionI = predictionI / 31;
                predictionO = predictionO / 31;
                break;
        }

        // new BigDecimal(double) keeps the exact binary value; the setScale calls below round it
        // to two decimals for display.
        BigDecimal dO = new BigDecimal(O);
        BigDecimal dPredictionO = new BigDecimal(predictionO);
        BigDecimal dI = new BigDecimal(I);
        BigDecimal dPredictionI = new BigDecimal(predictionI);

        // A zero budget means "no budget", so it never counts as exceeded, and the division below
        // is never reached with a zero divisor.
        if (O > predictionO && predictionO != 0) {
            reachExpendFlag.set(true);
        }
        if (I > predictionI && predictionI != 0) {
            reachIncomeFlag.set(true);
        }

        if (predictionI == 0) {
            binding.secondP.setVisibility(View.GONE);
        } else {
            hasIncomeBudget.set(true);
            binding.secondP.setVisibility(View.VISIBLE);
            // The bar max and progress are truncated to int, so budgets below 1 give a max of 0.
            // The percentage is also truncated, for example 199.9% shows as "199%".
            binding.secondProgress.setMax((int)predictionI);
            binding.secondProgress.setProgress((int)I);
            binding.secondProgressText.setText((int) (I / predictionI * 100) + "%");
        }
        if (predictionO == 0) {
            binding.firstP.setVisibility(View.GONE);
        } else {
            hasExpendBudget.set(true);
            binding.firstP.setVisibility(View.VISIBLE);
            binding.firstProgress.setMax((int)predictionO);
            binding.firstProgress.setProgress((int)O);
            binding.firstProgressText.setText((int)(O / predictionO * 100) + "%");
        }

        binding.reachExpend.setVisibility(reachExpendFlag.get() && isShowReachBudgetTips ? View.VISIBLE : View.GONE);
        binding.reachIncome.setVisibility(reachIncomeFlag.get() && isShowReachBudgetTips ? View.VISIBLE : View.GONE);
        // Shown only when neither budget is set after scaling.
        binding.noneBudget.setVisibility(!hasIncomeBudget.get() && !hasExpendBudget.get() ? View.VISIBLE : View.GONE);

        binding.iL.setVisibility(I == 0 ? View.GONE : View.VISIBLE);
        binding.oL.setVisibility(O == 0 ? View.GONE : View.VISIBLE);

        binding.i.setText(String.format("%s / %s", dI.setScale(2, RoundingMode.HALF_EVEN), dPredictionI.setScale(2, RoundingMode.HALF_EVEN)));
        binding.i.setTextColor(this.mContext.getColor(reachIncomeFlag.get() ? R.color.md_green : R.color.font_darkerX));
        binding.o.setText(String.format("%s / %s", dO.setScale(2, RoundingMode.HALF_EVEN), dPredictionO.setScale(2, RoundingMode.HALF_EVEN)));
        // Expense text uses the over-budget colour once the limit is passed, otherwise green.
        // Income turns green once its budget is exceeded.
        binding.o.setTextColor(this.mContext.getColor(reachExpendFlag.get() ? R.color.bilibili_new : R.color.md_green));
        
        if (this.onClickEvent != null) {
            var item1 = item;
            // The position is captured at bind time and passed with the item to the callback.
            holder.itemView.setOnClickListener(v -> this.onClickEvent.onClick(position, item1));
            holder.itemView.setOnLongClickListener(v -> {
                this.onClickEvent.onLongClick(position, item1);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.resultItemList.size();
    }

    public interface OnClickEvent {
        void onClick(int pos, AccountStatistic.AccountStatisticResult.ResultItem item);
        void onLongClick(int pos, AccountStatistic.AccountStatisticResult.ResultItem item);
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public AccountStatisticBudgetRelistItemBinding binding;
        public MainViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the inflated row layout; onBindViewHolder reads
            // its views through this field.
            binding = DataBindingUtil.bind(view);
        }
    }
}
