/*
 * Declares the view fields of the ammunition handload fragment layout and the static entry points
 * that inflate or bind it. The fields are set once, from a subclass constructor that has already
 * located the views. The static methods delegate to ViewDataBinding, which inflates
 * fragment_config_ammunition_handload and returns the binding mapped to that layout. Overloads
 * without a component argument pass DataBindingUtil's default component, while the deprecated
 * overloads take the component explicitly.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.shared.R;

public abstract class FragmentConfigAmmunitionHandloadBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public final fields give callers direct access to each view, with no getters.
   */
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7;
  @NonNull
  public final com.pelberio.shared.ui.viewComponents.font.CustomFontButton btnExpertMode;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout bulletname;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout caliber;
  @NonNull
  public final android.widget.RelativeLayout expertModeWrapper;
  /**
   * A binding for the included toggle layout rather than a plain view; the implementation
   * registers it as a contained child.
   */
  @NonNull
  public final ViewButtonToggleBinding inCalculationModelToggle;
  /**
   * The LinearLayout that hosts the toggle include.
   */
  @NonNull
  public final android.widget.LinearLayout llBallisticCoefficientWrapper;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout manufacturer;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity;
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout vwHandloadBulletWeight;

  /**
   * _localFieldCount is the number of child objects the subclass observes; the implementation
   * shown passes one. The view arguments are stored exactly as given, with no null checks.
   */
  protected FragmentConfigAmmunitionHandloadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient
      , com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7
      , com.pelberio.shared.ui.viewComponents.font.CustomFontButton btnExpertMode
      , com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout bulletname
      , com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout caliber
      , android.widget.RelativeLayout expertModeWrapper
      , com.pelberio.shared.databinding.ViewButtonToggleBinding inCalculationModelToggle
      , android.widget.LinearLayout llBallisticCoefficientWrapper
      , com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout manufacturer
      , com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity
      , com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout vwHandloadBulletWeight
      ) {
    // The superclass constructor must run first; it records the component, the root and the field
    // count used for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.ballisticCoefficient = ballisticCoefficient;
    this.ballisticCoefficientG7 = ballisticCoefficientG7;
    this.btnExpertMode = btnExpertMode;
    this.bulletname = bulletname;
    this.caliber = caliber;
    this.expertModeWrapper = expertModeWrapper;
    this.inCalculationModelToggle = inCalculationModelToggle;
    this.llBallisticCoefficientWrapper = llBallisticCoefficientWrapper;
    this.manufacturer = manufacturer;
    this.muzzleVelocity = muzzleVelocity;
    this.vwHandloadBulletWeight = vwHandloadBulletWeight;
  }
  @NonNull
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Default-component form. root may be null, and attachToRoot decides whether the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it cast to this type, using the binding the
    // library maps to this layout id.
    return androidx.databinding.ViewDataBinding.<FragmentConfigAmmunitionHandloadBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_handload, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag match the single-argument form.
    return androidx.databinding.ViewDataBinding.<FragmentConfigAmmunitionHandloadBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_handload, null, false, component);
  }
  public static FragmentConfigAmmunitionHandloadBinding bind(@NonNull android.view.View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id tells the library which binding to create; the cast assumes view is the root
    // of this layout.
    return (FragmentConfigAmmunitionHandloadBinding)bind(component, view, R.layout.fragment_config_ammunition_handload);
  }
}
