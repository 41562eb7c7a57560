/*
 * Exposes a selection checkbox, an arrow image, a key label and a divider from the
 * list_item_only_key layout, and holds the KeyOnlyViewItem to be shown. Instances come from the
 * static inflate and bind factories, which resolve to that layout id; the non-deprecated overloads
 * also pass the default binding component. The subclass's setItem decides how the item reaches the
 * views, while getItem only returns the last value stored in mItem.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ListItemOnlyKeyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectedItem;

  @NonNull
  public final TintableImageView ivArrow;

  @NonNull
  public final CustomFontTextView tvListItemSmallKey;

  @NonNull
  public final View viewListItemSmallDivider;

  /**
   * Bindable so a property change for this variable can be reported to observers. The variable
   * here is item, not viewItem, so callers set it through setItem.
   */
  @Bindable
  protected KeyOnlyViewItem mItem;

  protected ListItemOnlyKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectedItem, TintableImageView ivArrow,
      CustomFontTextView tvListItemSmallKey, View viewListItemSmallDivider) {
    // The base class sizes its observable-field callbacks from _localFieldCount, which the
    // concrete subclass supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectedItem = cbSelectedItem;
    this.ivArrow = ivArrow;
    this.tvListItemSmallKey = tvListItemSmallKey;
    this.viewListItemSmallDivider = viewListItemSmallDivider;
  }

  public abstract void setItem(@Nullable KeyOnlyViewItem item);

  @Nullable
  public KeyOnlyViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemOnlyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the row is
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnlyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOnlyKeyBinding>inflateInternal(inflater, R.layout.list_item_only_key, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOnlyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnlyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ListItemOnlyKeyBinding>inflateInternal(inflater, R.layout.list_item_only_key, null, false, component);
  }

  @NonNull
  public static ListItemOnlyKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOnlyKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding of this type for the list_item_only_key layout id, so the view
    // must come from that layout.
    return (ListItemOnlyKeyBinding)bind(component, view, R.layout.list_item_only_key);
  }
}
