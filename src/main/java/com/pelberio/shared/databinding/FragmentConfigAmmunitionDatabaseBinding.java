/*
 * Declares the abstract binding for the ammunition database form, which holds ten members. These
 * are list items for bullet weight, muzzle velocity and the two ballistic coefficients, the
 * expert-mode and handload buttons, two wrappers, and two included layouts reached through their
 * own bindings. The fields are final and assigned once by the protected constructor from views
 * that a subclass has already mapped. Static inflate and bind factories resolve
 * fragment_config_ammunition_database; overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public abstract class FragmentConfigAmmunitionDatabaseBinding extends ViewDataBinding {

    /**
     * This member is the binding of an included layout, not a view, and that layout's own views
     * are reached through it.
     */
    @NonNull
    public final ListItemOnlyValueBinding ammunitionWrapper;
    @NonNull
    public final DecimalListItemLayout ballisticCoefficient;
    @NonNull
    public final DecimalListItemLayout ballisticCoefficientG7;
    @NonNull
    public final CustomFontButton btAmmunitionHandload;
    @NonNull
    public final CustomFontButton btnExpertMode;
    @NonNull
    public final CustomTwoValueListItemLayout bulletWeight;
    @NonNull
    public final RelativeLayout expertModeWrapper;
    /**
     * This is the second included binding; the implementation sets its two button labels.
     */
    @NonNull
    public final ViewButtonToggleBinding inCalculationModelToggle;
    /**
     * This container holds the included calculation-model toggle.
     */
    @NonNull
    public final LinearLayout llBallisticCoefficientWrapper;
    @NonNull
    public final DecimalListItemLayout muzzleVelocity;

    /**
     * Parameters arrive in alphabetical field order, and the subclass picks slots from its mapped
     * array to match them, so adding a view means updating both lists.
     */
    protected FragmentConfigAmmunitionDatabaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ListItemOnlyValueBinding ammunitionWrapper, DecimalListItemLayout ballisticCoefficient,
                                                      DecimalListItemLayout ballisticCoefficientG7, CustomFontButton btAmmunitionHandload,
                                                      CustomFontButton btnExpertMode, CustomTwoValueListItemLayout bulletWeight,
                                                      RelativeLayout expertModeWrapper, ViewButtonToggleBinding inCalculationModelToggle,
                                                      LinearLayout llBallisticCoefficientWrapper, DecimalListItemLayout muzzleVelocity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ammunitionWrapper = ammunitionWrapper;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.btAmmunitionHandload = btAmmunitionHandload;
        this.btnExpertMode = btnExpertMode;
        this.bulletWeight = bulletWeight;
        this.expertModeWrapper = expertModeWrapper;
        this.inCalculationModelToggle = inCalculationModelToggle;
        this.llBallisticCoefficientWrapper = llBallisticCoefficientWrapper;
        this.muzzleVelocity = muzzleVelocity;
    }

    @NonNull
    public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any component-supplied adapters come from
        // that global setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the binding's root
        // is the inflated layout root either way.
        return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // No parent is given, so the inflated root carries no parent layout parameters until the
        // caller adds it to one.
        return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, null, false, component);
    }

    public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // Expects the root view of this layout and casts the generic result to this type.
        return (FragmentConfigAmmunitionDatabaseBinding) bind(component, view, R.layout.fragment_config_ammunition_database);
    }
}
