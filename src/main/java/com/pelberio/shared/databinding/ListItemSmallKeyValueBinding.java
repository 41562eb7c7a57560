/*
 * Declares the data-binding base for the list_item_small_key_value layout, with three view fields
 * and one bindable SimpleKeyValueItem variable. The static factories inflate or bind the layout
 * through ViewDataBinding, and setItem is left abstract for the concrete binding to supply.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ListItemSmallKeyValueBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView tvListItemSmallKey;

  @NonNull
  public final CustomFontTextView tvListItemSmallValue;

  @NonNull
  public final View viewListItemSmallDivider;

  @Bindable
  protected SimpleKeyValueItem mItem;

  protected ListItemSmallKeyValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView tvListItemSmallKey,
      CustomFontTextView tvListItemSmallValue, View viewListItemSmallDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvListItemSmallKey = tvListItemSmallKey;
    this.tvListItemSmallValue = tvListItemSmallValue;
    this.viewListItemSmallDivider = viewListItemSmallDivider;
  }

  /**
   * Abstract, so how the item is stored and when the views refresh is decided by the concrete
   * subclass.
   */
  public abstract void setItem(@Nullable SimpleKeyValueItem Item);

  @Nullable
  public SimpleKeyValueItem getItem() {
    // Returns null until a value is stored in mItem.
    return mItem;
  }

  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads pass DataBindingUtil.getDefaultComponent(); the deprecated ones let a
    // caller supply a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSmallKeyValueBinding>inflateInternal(inflater, R.layout.list_item_small_key_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSmallKeyValueBinding>inflateInternal(inflater, R.layout.list_item_small_key_value, null, false, component);
  }

  @NonNull
  public static ListItemSmallKeyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSmallKeyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework builds the matching binding from the existing view
    // before the cast.
    return (ListItemSmallKeyValueBinding)bind(component, view, R.layout.list_item_small_key_value);
  }
}
