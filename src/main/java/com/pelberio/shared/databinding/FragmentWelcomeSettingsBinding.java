/*
 * Declares the typed binding for the welcome settings layout, exposing its settings icon and
 * custom list layout and holding the settings component bound as the model variable. The static
 * inflate and bind overloads all resolve to the welcome settings layout resource, with the shorter
 * ones supplying the default binding component. Each returns an instance whose concrete subclass
 * implements setModel and the view updates.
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

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.CustomListLayout;
import com.pelberio.shared.ui.welcome.SettingsViewModelComponent;

public abstract class FragmentWelcomeSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TintableImageView ivSettings;

  @NonNull
  public final CustomListLayout llWelcomeScreenSettingsList;

  /**
   * The layout variable here is named model, so callers use setModel and getModel rather than
   * setViewModel.
   */
  @Bindable
  protected SettingsViewModelComponent mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, which sizes the
   * superclass's listener slots.
   */
  protected FragmentWelcomeSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TintableImageView ivSettings,
      CustomListLayout llWelcomeScreenSettingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettings = ivSettings;
    this.llWelcomeScreenSettingsList = llWelcomeScreenSettingsList;
  }

  public abstract void setModel(@Nullable SettingsViewModelComponent model);

  @Nullable
  public SettingsViewModelComponent getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only provides layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<FragmentWelcomeSettingsBinding>inflateInternal(inflater, R.layout.fragment_welcome_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters are applied until the view is added.
    return ViewDataBinding.<FragmentWelcomeSettingsBinding>inflateInternal(inflater, R.layout.fragment_welcome_settings, null, false, component);
  }

  public static FragmentWelcomeSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the welcome settings layout.
    return (FragmentWelcomeSettingsBinding)bind(component, view, R.layout.fragment_welcome_settings);
  }
}
