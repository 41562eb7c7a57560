/*
 * Exposes the views of the editable key/value row (wrapper, key label, editable value field,
 * validation-error text and divider) and holds the KeyValueEditableViewItem to be shown. The
 * static inflate and bind factories all resolve to list_item_key_value_editable, and the
 * non-deprecated ones pass the default binding component. Setting the item goes through the
 * abstract setViewItem, so a concrete subclass decides which views react and when.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ListItemKeyValueEditableBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout listItemValueWrapper;

  @NonNull
  public final CustomFontTextView tvListItemSmallKey;

  @NonNull
  public final CustomFontEditText tvListItemSmallValue;

  @NonNull
  public final CustomFontTextView valueValidationError;

  @NonNull
  public final View viewListItemSmallDivider;

  /**
   * Written by the subclass's setViewItem. getViewItem returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected KeyValueEditableViewItem mViewItem;

  protected ListItemKeyValueEditableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout listItemValueWrapper,
      CustomFontTextView tvListItemSmallKey, CustomFontEditText tvListItemSmallValue,
      CustomFontTextView valueValidationError, View viewListItemSmallDivider) {
    // The local field count tells the base class how many observable fields the subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemValueWrapper = listItemValueWrapper;
    this.tvListItemSmallKey = tvListItemSmallKey;
    this.tvListItemSmallValue = tvListItemSmallValue;
    this.valueValidationError = valueValidationError;
    this.viewListItemSmallDivider = viewListItemSmallDivider;
  }

  public abstract void setViewItem(@Nullable KeyValueEditableViewItem viewItem);

  @Nullable
  public KeyValueEditableViewItem getViewItem() {
    return mViewItem;
  }

  @NonNull
  public static ListItemKeyValueEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot true and a
    // non-null root, the inflated row is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemKeyValueEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemKeyValueEditableBinding>inflateInternal(inflater, R.layout.list_item_key_value_editable, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemKeyValueEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemKeyValueEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ListItemKeyValueEditableBinding>inflateInternal(inflater, R.layout.list_item_key_value_editable, null, false, component);
  }

  @NonNull
  public static ListItemKeyValueEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemKeyValueEditableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding of this type for the list_item_key_value_editable layout id.
    return (ListItemKeyValueEditableBinding)bind(component, view, R.layout.list_item_key_value_editable);
  }
}
