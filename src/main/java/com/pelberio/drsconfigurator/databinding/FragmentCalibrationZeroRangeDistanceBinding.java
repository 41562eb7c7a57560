/*
 * Data-binding class for the fragment_calibration_zero_range_distance layout, exposing one
 * DecimalInputListItem. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Both bind overloads go through the inherited bind with the same id. Overloads without
 * a component argument pass DataBindingUtil's default component, while the deprecated ones take
 * the component from the caller.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;

public abstract class FragmentCalibrationZeroRangeDistanceBinding extends ViewDataBinding {
  @NonNull
  public final DecimalInputListItem zeroRangeDistanceInput;

  /**
   * The class is abstract and this constructor protected, so only a subclass can be created, and
   * callers obtain one through inflate or bind.
   */
  protected FragmentCalibrationZeroRangeDistanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalInputListItem zeroRangeDistanceInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zeroRangeDistanceInput = zeroRangeDistanceInput;
  }

  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the inflater, and with a null root nothing is attached.
    return ViewDataBinding.<FragmentCalibrationZeroRangeDistanceBinding>inflateInternal(inflater, R.layout.fragment_calibration_zero_range_distance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied and
    // the caller must add the root itself.
    return ViewDataBinding.<FragmentCalibrationZeroRangeDistanceBinding>inflateInternal(inflater, R.layout.fragment_calibration_zero_range_distance, null, false, component);
  }

  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationZeroRangeDistanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, hence the cast to this class.
    return (FragmentCalibrationZeroRangeDistanceBinding)bind(component, view, R.layout.fragment_calibration_zero_range_distance);
  }
}
