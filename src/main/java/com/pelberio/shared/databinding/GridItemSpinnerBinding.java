/*
 * Declares the data-binding wrapper for the spinner grid row, holding its divider, spinner, title
 * and inner LinearLayout. The class is abstract, so instances come only through the static
 * factories, which hand the grid_item_spinner layout id to ViewDataBinding. The overloads without
 * a component pass DataBindingUtil's default component, while the deprecated ones accept an
 * explicit one.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class GridItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Spinner gridItemSpinner;

  @NonNull
  public final CustomFontTextView gridItemSpinnerTitle;

  @NonNull
  public final LinearLayout llListItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the child views are stored only after
   * the superclass constructor has run.
   */
  protected GridItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Spinner gridItemSpinner, CustomFontTextView gridItemSpinnerTitle,
      LinearLayout llListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.gridItemSpinner = gridItemSpinner;
    this.gridItemSpinnerTitle = gridItemSpinnerTitle;
    this.llListItem = llListItem;
  }

  @NonNull
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding row classes, root and attachToRoot are handed to inflateInternal
    // unchanged, so any attaching happens there.
    return ViewDataBinding.<GridItemSpinnerBinding>inflateInternal(inflater, R.layout.grid_item_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemSpinnerBinding>inflateInternal(inflater, R.layout.grid_item_spinner, null, false, component);
  }

  public static GridItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind with this layout id, and the cast relies on that
    // call returning a binding for grid_item_spinner.
    return (GridItemSpinnerBinding)bind(component, view, R.layout.grid_item_spinner);
  }
}
