/*
 * Gives typed access to the detail-screen layout through two final fields, a container frame and a
 * toolbar, which the constructor sets once. The static inflate overloads build a new view tree
 * from R.layout.fragment_config_detail_screen through ViewDataBinding.inflateInternal, while the
 * bind overloads wrap a tree that was already inflated from that layout. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the overloads that do.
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

public abstract class FragmentConfigDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDetailScreenContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a concrete subclass calls this, after it has found both views in the inflated tree;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentConfigDetailScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDetailScreenContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetailScreenContainer = flDetailScreenContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_config_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its top view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentConfigDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_config_detail_screen, null, false, component);
  }

  public static FragmentConfigDetailScreenBinding bind(@NonNull View view) {
    // Use this when a fragment or activity has already inflated the layout and only needs the
    // typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigDetailScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConfigDetailScreenBinding)bind(component, view, R.layout.fragment_config_detail_screen);
  }
}
