/*
 * Gives typed access to the fifteen views of the budget statistics row and holds two bindable
 * inputs, a category and a statistic result item. Every inflate and bind factory resolves to the
 * same layout resource and returns the concrete subclass. That subclass applies the values passed
 * through the abstract setters, and the getters return the fields as last stored.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.statistic.account.AccountStatistic;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The view fields are final and set once in the constructor. The subclass's executeBindings writes
 * only catName and icon, so the other views, including both progress bars, keep whatever the
 * layout or calling code gives them.
 */
public abstract class AccountStatisticBudgetRelistItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView catName;
    @NonNull
    public final LinearLayout firstP;
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final TextView firstProgressText;
    @NonNull
    public final TextView i;
    @NonNull
    public final LinearLayout iL;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView noneBudget;
    @NonNull
    public final TextView o;
    @NonNull
    public final LinearLayout oL;
    @NonNull
    public final TextView reachExpend;
    @NonNull
    public final TextView reachIncome;
    @NonNull
    public final LinearLayout secondP;
    @NonNull
    public final ProgressBar secondProgress;
    @NonNull
    public final TextView secondProgressText;
    /**
     * These back the getters and are written by the subclass setters.
     */
    @Bindable
    protected AccountCat mCat;
    @Bindable
    protected AccountStatistic.AccountStatisticResult.ResultItem mItem;

    /**
     * The subclass supplies these views from its binding array in this exact order, so the
     * parameter sequence and the subclass's casts must change together.
     */
    protected AccountStatisticBudgetRelistItemBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextView catName, LinearLayout firstP,
                                                      ProgressBar firstProgress, TextView firstProgressText,
                                                      TextView i, LinearLayout iL, ShapeableImageView icon,
                                                      TextView noneBudget, TextView o, LinearLayout oL,
                                                      TextView reachExpend, TextView reachIncome, LinearLayout secondP,
                                                      ProgressBar secondProgress, TextView secondProgressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catName = catName;
        this.firstP = firstP;
        this.firstProgress = firstProgress;
        this.firstProgressText = firstProgressText;
        this.i = i;
        this.iL = iL;
        this.icon = icon;
        this.noneBudget = noneBudget;
        this.o = o;
        this.oL = oL;
        this.reachExpend = reachExpend;
        this.reachIncome = reachIncome;
        this.secondP = secondP;
        this.secondProgress = secondProgress;
        this.secondProgressText = secondProgressText;
    }

    public abstract void setCat(@Nullable AccountCat cat);

    public AccountCat getCat() {
        return mCat;
    }

    public abstract void setItem(@Nullable AccountStatistic.AccountStatisticResult.ResultItem item);

    public AccountStatistic.AccountStatisticResult.ResultItem getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component. root supplies layout parameters, and attachToRoot
     * decides whether the row is added to it.
     */
    @NonNull
    public static AccountStatisticBudgetRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountStatisticBudgetRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountStatisticBudgetRelistItemBinding>inflateInternal(inflater, R.layout.account_statistic_budget_relist_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the row gets container layout parameters
     * only once something adds it.
     */
    @NonNull
    public static AccountStatisticBudgetRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountStatisticBudgetRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return ViewDataBinding.<AccountStatisticBudgetRelistItemBinding>inflateInternal(inflater, R.layout.account_statistic_budget_relist_item,
                null, false, component);
    }

    /**
     * The view must come from the budget row layout, since the binding is built for that layout
     * id.
     */
    public static AccountStatisticBudgetRelistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the library builds the binding for this row layout, then narrows the
     * result to this type.
     */
    @Deprecated
    public static AccountStatisticBudgetRelistItemBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        return (AccountStatisticBudgetRelistItemBinding)bind(component, view, R.layout.account_statistic_budget_relist_item);
    }
}
