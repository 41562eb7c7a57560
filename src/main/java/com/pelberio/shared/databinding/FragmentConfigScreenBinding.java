/*
 * Binding for the fragment_config_screen layout, exposing its detail screen container and toolbar.
 * The static inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated variants, which create or attach the binding through
 * ViewDataBinding.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public abstract class FragmentConfigScreenBinding extends ViewDataBinding {
  /**
   * Nullable, so the container may be absent from some variants of the layout, while the toolbar
   * is declared always present.
   */
  @Nullable
  public final FrameLayout flDetailScreenContainer;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentConfigScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDetailScreenContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetailScreenContainer = flDetailScreenContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is the one set through
    // DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigScreenBinding>inflateInternal(inflater, R.layout.fragment_config_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters aren't
    // resolved against a container.
    return ViewDataBinding.<FragmentConfigScreenBinding>inflateInternal(inflater, R.layout.fragment_config_screen, null, false, component);
  }

  @NonNull
  public static FragmentConfigScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast expects that view to come from
    // fragment_config_screen.
    return (FragmentConfigScreenBinding)bind(component, view, R.layout.fragment_config_screen);
  }
}
