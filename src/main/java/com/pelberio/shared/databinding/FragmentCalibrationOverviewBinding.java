/*
 * Holds typed references to the calibration overview layout for the data binding library: a
 * toolbar and two FrameLayout containers, all set once through the protected constructor. The
 * static factories inflate that layout or bind an existing view. The overloads without a component
 * argument forward the default component from DataBindingUtil.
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

public abstract class FragmentCalibrationOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailFragmentContainer;

  @NonNull
  public final FrameLayout navigationFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The containers and toolbar are stored as given. The two FrameLayout parameters share a type,
   * so a swapped pair would still compile; subclasses must keep this order.
   */
  protected FragmentCalibrationOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout detailFragmentContainer,
      FrameLayout navigationFragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailFragmentContainer = detailFragmentContainer;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCalibrationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the overview layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCalibrationOverviewBinding>inflateInternal(inflater, R.layout.fragment_calibration_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentCalibrationOverviewBinding>inflateInternal(inflater, R.layout.fragment_calibration_overview, null, false, component);
  }

  @NonNull
  public static FragmentCalibrationOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the overview layout and casts the result to this type.
    return (FragmentCalibrationOverviewBinding)bind(component, view, R.layout.fragment_calibration_overview);
  }
}
