/*
 * Declares the views and the bindable view model of the saved devices screen layout, which a
 * concrete subclass fills through the protected constructor and its setViewModel. The static
 * inflate and bind overloads all end in a ViewDataBinding call keyed by
 * R.layout.fragment_saved_devices_screen. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.CustomListLayout;
import com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public abstract class FragmentSavedDevicesScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnStartDiscovery;

  @NonNull
  public final CustomListLayout cllSavedDevices;

  @NonNull
  public final LinearLayout llDiscoverDevices;

  @NonNull
  public final LinearLayout llSavedDevices;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until one
   * is set.
   */
  @Bindable
  protected SavedDevicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the five views
   * arrive already found by the subclass.
   */
  protected FragmentSavedDevicesScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnStartDiscovery, CustomListLayout cllSavedDevices,
      LinearLayout llDiscoverDevices, LinearLayout llSavedDevices, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartDiscovery = btnStartDiscovery;
    this.cllSavedDevices = cllSavedDevices;
    this.llDiscoverDevices = llDiscoverDevices;
    this.llSavedDevices = llSavedDevices;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SavedDevicesViewModel viewModel);

  @Nullable
  public SavedDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSavedDevicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches the deprecated overload below with
    // DataBindingUtil.getDefaultComponent() as the last argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedDevicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedDevicesScreenBinding>inflateInternal(inflater, R.layout.fragment_saved_devices_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedDevicesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedDevicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedDevicesScreenBinding>inflateInternal(inflater, R.layout.fragment_saved_devices_screen, null, false, component);
  }

  @NonNull
  public static FragmentSavedDevicesScreenBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout. The cast in the overload below throws
    // ClassCastException if the binding found for the view is of another type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedDevicesScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSavedDevicesScreenBinding)bind(component, view, R.layout.fragment_saved_devices_screen);
  }
}
