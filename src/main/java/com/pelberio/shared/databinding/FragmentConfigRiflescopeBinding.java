/*
 * Gives typed access to the riflescope configuration layout, whose only view field is a
 * RecyclerView of rifle scopes that the constructor sets once. The inflate overloads build the
 * tree from R.layout.fragment_config_riflescope, and the bind overloads wrap a tree already
 * inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.shared.R;

public abstract class FragmentConfigRiflescopeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRifleScopes;

  /**
   * A subclass finds the RecyclerView in the inflated tree and passes it here; _localFieldCount
   * sets the number of watched fields.
   */
  protected FragmentConfigRiflescopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRifleScopes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRifleScopes = rvRifleScopes;
  }

  @NonNull
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigRiflescopeBinding>inflateInternal(inflater, R.layout.fragment_config_riflescope, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<FragmentConfigRiflescopeBinding>inflateInternal(inflater, R.layout.fragment_config_riflescope, null, false, component);
  }

  public static FragmentConfigRiflescopeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_config_riflescope, without creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigRiflescopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConfigRiflescopeBinding)bind(component, view, R.layout.fragment_config_riflescope);
  }
}
