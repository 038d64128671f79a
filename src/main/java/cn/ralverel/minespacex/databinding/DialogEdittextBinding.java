/*
 * Abstract data-binding base for a dialog holding a single EditText, exposed as the final field
 * et. Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the dialog_edittext layout, and DataBindingUtil's default component is filled in when none is
 * given. Results are cast to this type, and subclasses supply et through the protected
 * constructor.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

@SuppressWarnings("unchecked")
public abstract class DialogEdittextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText et;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of local fields it tracks for
     * changes.
     */
    protected DialogEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText et) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
    }
    @NonNull
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root, if given,
        // only informs layout params.
        return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, null, false, bindingComponent);
    }
    @NonNull
    public static DialogEdittextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEdittextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from dialog_edittext; binding a view
        // from another layout fails here.
        return (DialogEdittextBinding)bind(bindingComponent, view, R.layout.dialog_edittext);
    }
}
