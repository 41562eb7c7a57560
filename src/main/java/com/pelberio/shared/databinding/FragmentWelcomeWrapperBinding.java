/*
 * Base type of the binding for the fragment_welcome_wrapper layout: it holds the bindings of the
 * included welcome screen and welcome settings layouts and the WelcomeViewModel variable, which a
 * concrete subclass sets and passes on to them. The static inflate and bind methods create or
 * attach the binding; the overloads without a component use DataBindingUtil's default component.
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
import com.pelberio.shared.ui.welcome.WelcomeViewModel;

public abstract class FragmentWelcomeWrapperBinding extends ViewDataBinding {
  @NonNull
  public final FragmentWelcomeScreenBinding welcomeScreen;

  @NonNull
  public final FragmentWelcomeSettingsBinding welcomeSettings;

  /**
   * Written only through setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  protected FragmentWelcomeWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentWelcomeScreenBinding welcomeScreen, FragmentWelcomeSettingsBinding welcomeSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeScreen = welcomeScreen;
    this.welcomeSettings = welcomeSettings;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWelcomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragmentWelcomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_welcome_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is attached nowhere.
    return ViewDataBinding.<FragmentWelcomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_welcome_wrapper, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_welcome_wrapper layout for the cast to hold.
    return (FragmentWelcomeWrapperBinding)bind(component, view, R.layout.fragment_welcome_wrapper);
  }
}
