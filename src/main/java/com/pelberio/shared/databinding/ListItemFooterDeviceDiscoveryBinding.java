/*
 * Declares the typed binding for the device-discovery footer list item. It exposes the layout's
 * start-demo-mode button and the bound footer item, and offers static factories that either
 * inflate the layout or attach to a view that is already inflated. Every factory ends in the
 * library's inflateInternal or bind with this layout's resource id, and the subclass implements
 * setItem and the view updates.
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
import com.pelberio.shared.ui.discovery.DeviceDiscoveryFooterViewItem;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public abstract class ListItemFooterDeviceDiscoveryBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass maps out of the layout, so callers reach the button
   * without looking it up by id.
   */
  @NonNull
  public final CustomFontButton startDemoModeButton;

  /**
   * Holds the last item given to setItem and is null until then; it is read on each rebind and on
   * each button click.
   */
  @Bindable
  protected DeviceDiscoveryFooterViewItem mItem;

  protected ListItemFooterDeviceDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton startDemoModeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startDemoModeButton = startDemoModeButton;
  }

  /**
   * The subclass stores the item and schedules a rebind, so the views change only when that rebind
   * runs.
   */
  public abstract void setItem(@Nullable DeviceDiscoveryFooterViewItem item);

  @Nullable
  public DeviceDiscoveryFooterViewItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ListItemFooterDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFooterDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_footer_device_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFooterDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root comes back detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ListItemFooterDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFooterDeviceDiscoveryBinding>inflateInternal(inflater, R.layout.list_item_footer_device_discovery, null, false, component);
  }

  @NonNull
  public static ListItemFooterDeviceDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of the footer layout whose id is passed to bind.
   */
  @Deprecated
  public static ListItemFooterDeviceDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemFooterDeviceDiscoveryBinding)bind(component, view, R.layout.list_item_footer_device_discovery);
  }
}
