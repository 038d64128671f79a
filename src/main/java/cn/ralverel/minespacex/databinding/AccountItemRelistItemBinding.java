/*
 * Gives typed access to the eight views of the account item list row and holds four bindable
 * inputs: an activity, an account item, its category and that category's parent. Callers get an
 * instance from one of the inflate or bind factories, then pass data through the abstract setters.
 * The concrete subclass records what changed and refreshes the views. The getters return the last
 * value stored.
 */
package cn.ralverel.minespacex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Subclasses must implement the four setters. The view fields are final and set at construction,
 * so they point at the same views for the life of the binding.
 */
public abstract class AccountItemRelistItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView catName;
    @NonNull
    public final TextView catParentName;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView datetime;
    @NonNull
    public final TextView description;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView timeBar;
    @NonNull
    public final TextView value;
    @Bindable
    protected Activity mActivity;
    @Bindable
    protected AccountItem mItem;
    @Bindable
    protected AccountCat mCat;
    @Bindable
    protected AccountCat mCatParent;

    /**
     * The subclass passes views cast from its binding array in exactly this parameter sequence, so
     * reordering here without changing that call puts the wrong view in each field. The subclass
     * passes 0 for _localFieldCount.
     */
    protected AccountItemRelistItemBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, TextView catName, TextView catParentName,
                                           LinearLayout container, TextView datetime, TextView description,
                                           ShapeableImageView icon, TextView timeBar, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catName = catName;
        this.catParentName = catParentName;
        this.container = container;
        this.datetime = datetime;
        this.description = description;
        this.icon = icon;
        this.timeBar = timeBar;
        this.value = value;
    }

    public abstract void setActivity(@Nullable Activity activity);

    public Activity getActivity() {
        return mActivity;
    }

    public abstract void setItem(@Nullable AccountItem item);

    public AccountItem getItem() {
        return mItem;
    }

    public abstract void setCat(@Nullable AccountCat cat);

    public AccountCat getCat() {
        return mCat;
    }

    public abstract void setCatParent(@Nullable AccountCat catParent);

    public AccountCat getCatParent() {
        return mCatParent;
    }

    /**
     * Inflates the row layout with the app-wide default binding component. As with LayoutInflater,
     * when attachToRoot is false the root only supplies layout parameters.
     */
    @NonNull
    public static AccountItemRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountItemRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountItemRelistItemBinding>inflateInternal(inflater, R.layout.account_item_relist_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root has no container layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static AccountItemRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountItemRelistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<AccountItemRelistItemBinding>inflateInternal(inflater, R.layout.account_item_relist_item,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from the row layout, using the default component.
     */
    public static AccountItemRelistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountItemRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountItemRelistItemBinding)bind(component, view, R.layout.account_item_relist_item);
    }
}
