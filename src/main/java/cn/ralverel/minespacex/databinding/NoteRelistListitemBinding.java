/*
 * Abstract binding for the note_relist_listitem layout. It exposes the row's views as public
 * fields and holds one bindable item, mVar, whose setter subclasses provide. The static overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call inflateInternal or bind with the layout id and cast the result to this type.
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

public abstract class NoteRelistListitemBinding extends ViewDataBinding {

    /**
     * Both checkboxes are bound to the same checked value by the implementation, one in the editor
     * part and one in the viewer part.
     */
    public final android.widget.CheckBox check;
    public final android.widget.CheckBox checkV;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.widget.LinearLayout editor;
    public final android.widget.EditText et;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView pointV;
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.LinearLayout viewer;
    /**
     * Protected so the subclass can store it in setVar. getVar returns whatever was last set,
     * including null.
     */
    @Bindable
    protected cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem mVar;

    /**
     * The views arrive already cast, in the order the subclass constructor reads them from its
     * bindings array.
     */
    protected NoteRelistListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.CheckBox check, android.widget.CheckBox checkV, android.widget.ImageView delete,
        android.widget.LinearLayout editor, android.widget.EditText et,
        com.google.android.material.imageview.ShapeableImageView pointV, android.widget.TextView text,
        android.widget.LinearLayout viewer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.checkV = checkV;
        this.delete = delete;
        this.editor = editor;
        this.et = et;
        this.pointV = pointV;
        this.text = text;
        this.viewer = viewer;
    }

    /**
     * Implementations must store the item in mVar and schedule a rebind so the views pick it up.
     */
    public abstract void setVar(@Nullable cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem Var);

    @Nullable
    public cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem getVar() {
        return mVar;
    }

    @NonNull
    public static NoteRelistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default component. attachToRoot decides whether the
        // inflated row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteRelistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NoteRelistListitemBinding)ViewDataBinding.<NoteRelistListitemBinding>inflateInternal(inflater, R.layout.note_relist_listitem, root, attachToRoot, component);
    }
    @NonNull
    public static NoteRelistListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteRelistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (NoteRelistListitemBinding)ViewDataBinding.<NoteRelistListitemBinding>inflateInternal(inflater, R.layout.note_relist_listitem, null, false, component);
    }
    public static NoteRelistListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoteRelistListitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (NoteRelistListitemBinding)bind(component, view, R.layout.note_relist_listitem);
    }
}
