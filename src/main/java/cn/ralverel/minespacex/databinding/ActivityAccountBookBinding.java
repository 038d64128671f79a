/*
 * Gives typed access to the account book screen's empty-state text, list and toolbar. It declares
 * no bindable variables, so callers set content directly on these views after inflating or binding
 * the activity_account_book layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;

/**
 * The three view fields are final and set at construction, so they always refer to the views of
 * the layout instance this binding was made for.
 */
public abstract class ActivityAccountBookBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The concrete subclass must pass the views in the order emptyTip, recyclerView, toolbar to
     * match the fields.
     */
    protected ActivityAccountBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView emptyTip, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTip = emptyTip;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with the default binding component; root and attachToRoot behave as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBookBinding>inflateInternal(inflater, R.layout.activity_account_book, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the caller must place the returned root, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBookBinding>inflateInternal(inflater, R.layout.activity_account_book,
                null, false, component);
    }

    /**
     * Builds the binding around an existing view of this layout, using the default component.
     */
    public static ActivityAccountBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountBookBinding)bind(component, view, R.layout.activity_account_book);
    }
}
