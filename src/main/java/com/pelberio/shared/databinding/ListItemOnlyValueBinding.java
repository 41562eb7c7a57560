/*
 * Declares the data-binding base for the list_item_only_value layout: the constructor stores five
 * view fields, and static factories inflate or bind the layout through ViewDataBinding and cast
 * the result to this type.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ListItemOnlyValueBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView etValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final RelativeLayout rlListItem;

  protected ListItemOnlyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CustomFontTextView etValue, ImageView icon, LinearLayout llValues,
      RelativeLayout rlListItem) {
    // _localFieldCount tells the base class how many observable fields a subclass will watch; this
    // class declares no bindable variable of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etValue = etValue;
    this.icon = icon;
    this.llValues = llValues;
    this.rlListItem = rlListItem;
  }

  @NonNull
  public static ListItemOnlyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so binding
    // adapters come from whatever default component is currently set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOnlyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching to root is left to
    // inflateInternal here.
    return ViewDataBinding.<ListItemOnlyValueBinding>inflateInternal(inflater, R.layout.list_item_only_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOnlyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOnlyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemOnlyValueBinding>inflateInternal(inflater, R.layout.list_item_only_value, null, false, component);
  }

  @NonNull
  public static ListItemOnlyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOnlyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the framework builds the binding for this layout from a view that is
    // already inflated.
    return (ListItemOnlyValueBinding)bind(component, view, R.layout.list_item_only_value);
  }
}
