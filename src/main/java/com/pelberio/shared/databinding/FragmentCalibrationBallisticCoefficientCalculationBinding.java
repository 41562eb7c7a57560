/*
 * Holds typed references to the views of the ballistic coefficient calculation layout for the data
 * binding library. Eleven final fields, set once through the protected constructor, expose the
 * inputs, the toggle, the wrapper, the info text and the toolbar. The static factories either
 * inflate that layout or bind an already inflated view. Every overload without a component
 * argument forwards to its sibling with DataBindingUtil.getDefaultComponent(). The concrete
 * subclass in the next file fills these fields from the views it maps.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

public abstract class FragmentCalibrationBallisticCoefficientCalculationBinding extends ViewDataBinding {
  @NonNull
  public final DecimalInputListItem airPressureInput;

  @NonNull
  public final DecimalInputListItem distanceBetweenMeasuringPointsInput;

  @NonNull
  public final CustomFontTextView elevationInfoView;

  @NonNull
  public final ToggleButton measurementPointTwoTypeToggle;

  @NonNull
  public final LinearLayout measurementPointTwoWrapper;

  @NonNull
  public final DecimalInputListItem referenceBallisticCoefficientInput;

  @NonNull
  public final DecimalInputListItem relativeElevationOffsetInput;

  @NonNull
  public final DecimalInputListItem temperatureInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DecimalInputListItem velocityPointOneInput;

  @NonNull
  public final DecimalInputListItem velocityPointTwoInput;

  /**
   * Seven parameters share the DecimalInputListItem type, so the compiler cannot catch two of them
   * passed in swapped order; subclasses must follow this exact order.
   */
  protected FragmentCalibrationBallisticCoefficientCalculationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, DecimalInputListItem airPressureInput,
      DecimalInputListItem distanceBetweenMeasuringPointsInput,
      CustomFontTextView elevationInfoView, ToggleButton measurementPointTwoTypeToggle,
      LinearLayout measurementPointTwoWrapper,
      DecimalInputListItem referenceBallisticCoefficientInput,
      DecimalInputListItem relativeElevationOffsetInput, DecimalInputListItem temperatureInput,
      Toolbar toolbar, DecimalInputListItem velocityPointOneInput,
      DecimalInputListItem velocityPointTwoInput) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.airPressureInput = airPressureInput;
    this.distanceBetweenMeasuringPointsInput = distanceBetweenMeasuringPointsInput;
    this.elevationInfoView = elevationInfoView;
    this.measurementPointTwoTypeToggle = measurementPointTwoTypeToggle;
    this.measurementPointTwoWrapper = measurementPointTwoWrapper;
    this.referenceBallisticCoefficientInput = referenceBallisticCoefficientInput;
    this.relativeElevationOffsetInput = relativeElevationOffsetInput;
    this.temperatureInput = temperatureInput;
    this.toolbar = toolbar;
    this.velocityPointOneInput = velocityPointOneInput;
    this.velocityPointTwoInput = velocityPointTwoInput;
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource into root, adds the result to root only when attachToRoot
    // is true, and casts the returned binding to this type.
    return ViewDataBinding.<FragmentCalibrationBallisticCoefficientCalculationBinding>inflateInternal(inflater, R.layout.fragment_calibration_ballistic_coefficient_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view stays detached and ignores any parent's
    // layout parameters.
    return ViewDataBinding.<FragmentCalibrationBallisticCoefficientCalculationBinding>inflateInternal(inflater, R.layout.fragment_calibration_ballistic_coefficient_calculation, null, false, component);
  }

  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationBallisticCoefficientCalculationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing hierarchy inflated from this layout and casts the result to this type.
    return (FragmentCalibrationBallisticCoefficientCalculationBinding)bind(component, view, R.layout.fragment_calibration_ballistic_coefficient_calculation);
  }
}
