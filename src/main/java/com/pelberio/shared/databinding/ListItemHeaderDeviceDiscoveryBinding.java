/*
 * Declares the typed binding for the device-discovery header list item. It exposes the warning
 * icon, the error row layout, the found-devices title view and the bound header item. Its static
 * inflate and bind factories all pass this layout's resource id to the library's inflateInternal
 * or bind. The subclass implements setItem and writes the item's title, text and error flag into
 * the views.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.discovery.DeviceDiscoveryHeaderViewItem;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ListItemHeaderDeviceDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final TintableImageView ivWarning;

  /**
   * Made visible when the item reports an error and hidden otherwise during the subclass's rebind.
   */
  @NonNull
  public final LinearLayout llError;

  /**
   * Receives the item's title, which the subclass also writes into a second text view.
   */
  @NonNull
  public final CustomFontTextView tvFoundDevicesTitle;

  /**
   * Stays null until setItem is called; while it is null, the subclass shows the header with no
   * error and no text.
   */
  @Bindable
  protected DeviceDiscoveryHeaderViewItem mItem;

  protected ListItemHeaderDeviceDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TintableImageView ivWarning, LinearLayout llError,
      CustomFontTextView tvFoundDevicesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarning = ivWarning;
    this.llError = llError;
    this.tvFoundDevicesTitle = tvFoundDevicesTitle;
  }

  /**
   * Stores the item and schedules a rebind, so the views change only when that rebind runs.
   */
  public abstract void setItem(@Nullable DeviceDiscoveryHeaderViewItem item);

  @Nullable
  public DeviceDiscoveryHeaderViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemHeaderDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_header_device_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root comes back detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHeaderDeviceDiscoveryBinding>inflateInternal(inflater, R.layout.list_item_header_device_discovery, null, false, component);
  }

  @NonNull
  public static ListItemHeaderDeviceDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of the header layout whose id is passed to bind.
   */
  @Deprecated
  public static ListItemHeaderDeviceDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemHeaderDeviceDiscoveryBinding)bind(component, view, R.layout.list_item_header_device_discovery);
  }
}
