/*
 * Abstract data-binding base for the diary-book creation dialog. It exposes the dialog's two text
 * inputs, the layout wrapping the name input, the cancel and create buttons and an ImageView as
 * final fields, plus a bindable DiaryBook variable. Subclasses fill the fields through the
 * protected constructor and implement setDiaryBook. Each static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the dialog_create_diarybook layout, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.DiaryBook;

@SuppressWarnings("unchecked")
public abstract class DialogCreateDiarybookBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText bookdesc;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText bookname;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout booknameIl;
    @NonNull
    public final android.widget.Button cancel;
    @NonNull
    public final android.widget.Button create;
    @NonNull
    public final android.widget.ImageView feature;
    /**
     * Held here so getDiaryBook can return it; this class never assigns it, leaving that to
     * implementations of setDiaryBook.
     */
    @Bindable
    protected DiaryBook mDiaryBook;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of local fields it tracks for
     * changes; the view arguments are stored as the public fields in the order given.
     */
    protected DialogCreateDiarybookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textfield.TextInputEditText bookdesc,
        com.google.android.material.textfield.TextInputEditText bookname,
        com.google.android.material.textfield.TextInputLayout booknameIl,
        android.widget.Button cancel,
        android.widget.Button create,
        android.widget.ImageView feature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookdesc = bookdesc;
        this.bookname = bookname;
        this.booknameIl = booknameIl;
        this.cancel = cancel;
        this.create = create;
        this.feature = feature;
    }
    /**
     * A null book is allowed by the annotation, so implementations must cope with it.
     */
    public abstract void setDiaryBook(@Nullable DiaryBook Event);
    @Nullable
    public DiaryBook getDiaryBook() {
        return mDiaryBook;
    }
    @NonNull
    public static DialogCreateDiarybookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCreateDiarybookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the result is cast to this
        // type, so the layout must map to this binding class.
        return ViewDataBinding.<DialogCreateDiarybookBinding>inflateInternal(inflater, R.layout.dialog_create_diarybook, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCreateDiarybookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCreateDiarybookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<DialogCreateDiarybookBinding>inflateInternal(inflater, R.layout.dialog_create_diarybook, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCreateDiarybookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCreateDiarybookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from dialog_create_diarybook; binding a
        // view from another layout fails here.
        return (DialogCreateDiarybookBinding)bind(bindingComponent, view, R.layout.dialog_create_diarybook);
    }
}
