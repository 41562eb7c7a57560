/*
 * Declares the data-binding class for the fragment_calibration_ammunition layout and exposes a
 * ToggleButton, a FrameLayout and a LinearLayout from it. The class is abstract: instances come
 * from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout id. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take the component as a plain Object.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

public abstract class FragmentCalibrationAmmunitionBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton ammunitionTypeToggle;

  @NonNull
  public final FrameLayout flAmmunitionType;

  @NonNull
  public final LinearLayout llAmmunitionButtons;

  /**
   * The binding component, root view and local field count go to ViewDataBinding, and the three
   * views are then kept as final fields for callers.
   */
  protected FragmentCalibrationAmmunitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton ammunitionTypeToggle, FrameLayout flAmmunitionType,
      LinearLayout llAmmunitionButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ammunitionTypeToggle = ammunitionTypeToggle;
    this.flAmmunitionType = flAmmunitionType;
    this.llAmmunitionButtons = llAmmunitionButtons;
  }

  @NonNull
  public static FragmentCalibrationAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the component parameter of the overload below
    // permits.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrationAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_calibration_ammunition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationAmmunitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCalibrationAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, matching the single-argument inflate that reaches
    // it through the overload above.
    return ViewDataBinding.<FragmentCalibrationAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_calibration_ammunition, null, false, component);
  }

  public static FragmentCalibrationAmmunitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCalibrationAmmunitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands all view lookup to ViewDataBinding's bind, keyed by this layout's id, and casts the
    // result to this type.
    return (FragmentCalibrationAmmunitionBinding)bind(component, view, R.layout.fragment_calibration_ammunition);
  }
}
