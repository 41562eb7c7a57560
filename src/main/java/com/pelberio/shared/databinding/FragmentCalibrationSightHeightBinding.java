/*
 * Declares the abstract binding for the sight-height calibration layout, which exposes its single
 * DecimalInputListItem and offers static factories that inflate the layout or bind an existing
 * view. Each overload without a component argument fills in DataBindingUtil's default component
 * and delegates to the deprecated overload that takes one.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;

public abstract class FragmentCalibrationSightHeightBinding extends ViewDataBinding {
  @NonNull
  public final DecimalInputListItem sightHeightInput;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observed
   * objects from it.
   */
  protected FragmentCalibrationSightHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalInputListItem sightHeightInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sightHeightInput = sightHeightInput;
  }

  @NonNull
  public static FragmentCalibrationSightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCalibrationSightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the binding's root is
    // the inflated view rather than the parent.
    return ViewDataBinding.<FragmentCalibrationSightHeightBinding>inflateInternal(inflater, R.layout.fragment_calibration_sight_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationSightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCalibrationSightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentCalibrationSightHeightBinding>inflateInternal(inflater, R.layout.fragment_calibration_sight_height, null, false, component);
  }

  public static FragmentCalibrationSightHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentCalibrationSightHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the generic result is cast to this type.
    return (FragmentCalibrationSightHeightBinding)bind(component, view, R.layout.fragment_calibration_sight_height);
  }
}
