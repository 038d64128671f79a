/*
 * Holds the three views of the popup_diarybookselector layout (a create button, a tips text and a
 * recycler) and offers static factories that inflate that layout or bind an existing view to it.
 * The overloads without a component fall through to the deprecated ones, using DataBindingUtil's
 * default component. Each path ends in ViewDataBinding's inflateInternal or bind for this layout
 * id. The class declares no bindable variables, so it gives only typed access to the views.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;

public abstract class PopupDiarybookselectorBinding extends ViewDataBinding {
  @NonNull
  public final Button createDiarybook;

  @NonNull
  public final TextView nodiaryTips;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The view fields are final and set once here, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected PopupDiarybookselectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createDiarybook, TextView nodiaryTips,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createDiarybook = createDiarybook;
    this.nodiaryTips = nodiaryTips;
    this.recycler = recycler;
  }

  @NonNull
  public static PopupDiarybookselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDiarybookselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDiarybookselectorBinding>inflateInternal(inflater, R.layout.popup_diarybookselector, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDiarybookselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDiarybookselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and never attached, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<PopupDiarybookselectorBinding>inflateInternal(inflater, R.layout.popup_diarybookselector, null, false, component);
  }

  public static PopupDiarybookselectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDiarybookselectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding.bind can produce the binding for this
    // layout, and the result is cast to this type.
    return (PopupDiarybookselectorBinding)bind(component, view, R.layout.popup_diarybookselector);
  }
}
