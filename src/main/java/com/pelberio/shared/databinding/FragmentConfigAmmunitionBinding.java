/*
 * Declares the abstract binding for the ammunition configuration layout: a frame for the
 * ammunition type, a button row and the included toggle's own binding, all fixed at construction.
 * Static factories inflate the layout or bind an existing root view. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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

public abstract class FragmentConfigAmmunitionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAmmunitionType;
    /**
     * The included toggle layout is reached through its own binding object rather than a plain
     * view, so its labels are set through that binding.
     */
    @NonNull
    public final ViewButtonToggleBinding inToggle;
    @NonNull
    public final LinearLayout llAmmunitionButtons;

    /**
     * The Impl subclass maps the inflated tree and passes each view here, so every field is set
     * before its constructor requests the first rebind.
     */
    protected FragmentConfigAmmunitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout flAmmunitionType, ViewButtonToggleBinding inToggle, LinearLayout llAmmunitionButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAmmunitionType = flAmmunitionType;
        this.inToggle = inToggle;
        this.llAmmunitionButtons = llAmmunitionButtons;
    }

    @NonNull
    public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the layout id and lets ViewDataBinding create the generated implementation
        // registered for it.
        return ViewDataBinding.<FragmentConfigAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentConfigAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition, null, false, component);
    }

    public static FragmentConfigAmmunitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentConfigAmmunitionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the generic lookup returns for this layout id.
        return (FragmentConfigAmmunitionBinding) bind(component, view, R.layout.fragment_config_ammunition);
    }
}
