/*
 * Gives typed access to the expert-mode configuration layout: nine decimal list items, an info
 * text view, the scroll view and linear layouts that hold them, and the binding of a nested
 * two-button toggle. The fields are final and set only by the constructor, which receives them in
 * alphabetical order; a subclass maps them from the inflated tree by index. The inflate overloads
 * create the tree from R.layout.fragment_config_expert_mode, and the bind overloads wrap an
 * existing one. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class FragmentConfigExpertModeBinding extends ViewDataBinding {
  @NonNull
  public final DecimalListItemLayout airPressure;

  @NonNull
  public final DecimalListItemLayout distanceElevation;

  @NonNull
  public final DecimalListItemLayout distanceVelocity;

  @NonNull
  public final CustomFontTextView elevationInfoView;

  @NonNull
  public final DecimalListItemLayout elevationPointTwo;

  /**
   * Unlike the other fields, this is a binding object rather than a view; its own fields reach the
   * toggle's views, and it sits inside measurementPointTwoWrapper.
   */
  @NonNull
  public final ViewButtonToggleBinding inMeasurementPointTwoToggle;

  @NonNull
  public final LinearLayout llExpertMode;

  @NonNull
  public final LinearLayout measurementPointTwoWrapper;

  @NonNull
  public final DecimalListItemLayout referenceBallisticCoefficient;

  /**
   * This is the top view of the layout, so the root passed to the constructor and this field refer
   * to the same object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DecimalListItemLayout temperature;

  @NonNull
  public final DecimalListItemLayout velocityPointOne;

  @NonNull
  public final DecimalListItemLayout velocityPointTwo;

  /**
   * Parameter order is alphabetical and not layout order, so a subclass must pass each view in its
   * named slot; two items of the same type in swapped slots would still compile.
   */
  protected FragmentConfigExpertModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalListItemLayout airPressure,
      DecimalListItemLayout distanceElevation, DecimalListItemLayout distanceVelocity,
      CustomFontTextView elevationInfoView, DecimalListItemLayout elevationPointTwo,
      ViewButtonToggleBinding inMeasurementPointTwoToggle, LinearLayout llExpertMode,
      LinearLayout measurementPointTwoWrapper,
      DecimalListItemLayout referenceBallisticCoefficient, ScrollView scrollView,
      DecimalListItemLayout temperature, DecimalListItemLayout velocityPointOne,
      DecimalListItemLayout velocityPointTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airPressure = airPressure;
    this.distanceElevation = distanceElevation;
    this.distanceVelocity = distanceVelocity;
    this.elevationInfoView = elevationInfoView;
    this.elevationPointTwo = elevationPointTwo;
    this.inMeasurementPointTwoToggle = inMeasurementPointTwoToggle;
    this.llExpertMode = llExpertMode;
    this.measurementPointTwoWrapper = measurementPointTwoWrapper;
    this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    this.scrollView = scrollView;
    this.temperature = temperature;
    this.velocityPointOne = velocityPointOne;
    this.velocityPointTwo = velocityPointTwo;
  }

  @NonNull
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentConfigExpertModeBinding>inflateInternal(inflater, R.layout.fragment_config_expert_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is returned detached.
    return ViewDataBinding.<FragmentConfigExpertModeBinding>inflateInternal(inflater, R.layout.fragment_config_expert_mode, null, false, component);
  }

  public static FragmentConfigExpertModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigExpertModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_config_expert_mode; the cast assumes the lookup
    // returns a binding of this type.
    return (FragmentConfigExpertModeBinding)bind(component, view, R.layout.fragment_config_expert_mode);
  }
}
