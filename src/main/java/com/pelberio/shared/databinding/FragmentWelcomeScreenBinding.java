/*
 * Declares the typed binding for the welcome screen layout, exposing its new-configuration button
 * and the welcome view model bound to it. Every static inflate and bind overload resolves to the
 * welcome screen layout resource, with the shorter ones supplying the default binding component.
 * The concrete subclass carries the view updates and setViewModel.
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
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.welcome.WelcomeViewModel;

public abstract class FragmentWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btWelcomeScreenNewConfiguration;

  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the superclass uses it to
   * size its listener slots.
   */
  protected FragmentWelcomeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btWelcomeScreenNewConfiguration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWelcomeScreenNewConfiguration = btWelcomeScreenNewConfiguration;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null clears the
   * texts and makes button clicks do nothing.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, null, false, component);
  }

  public static FragmentWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the welcome screen layout.
    return (FragmentWelcomeScreenBinding)bind(component, view, R.layout.fragment_welcome_screen);
  }
}
