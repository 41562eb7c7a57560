/*
 * Inflates the calibration external-conditions layout, whose root is a ScrollView, and binds two
 * decimal input items for sea level and temperature. The inflate overloads pass the inflated root
 * to bind, which looks up seaLevelInput and then temperatureInput and throws at the first one
 * missing. The binding is therefore never constructed with a null input field.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#fragment_calibration_external_conditions}
 */
public final class FragmentCalibrationExternalConditionsBinding implements ViewBinding {
    private final ScrollView rootView;

    public final DecimalInputListItem seaLevelInput;

    public final DecimalInputListItem temperatureInput;

    private FragmentCalibrationExternalConditionsBinding(ScrollView rootView,
            DecimalInputListItem seaLevelInput,
            DecimalInputListItem temperatureInput) {
        this.rootView = rootView;
        this.seaLevelInput = seaLevelInput;
        this.temperatureInput = temperatureInput;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentCalibrationExternalConditionsBinding inflate(LayoutInflater inflater) {
        return FragmentCalibrationExternalConditionsBinding.inflate(inflater, null, false);
    }

    public static FragmentCalibrationExternalConditionsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but not attaching lets the inflater give the root parent's layout params;
        // addView below attaches only on request and throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_calibration_external_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentCalibrationExternalConditionsBinding.bind(root);
    }

    public static FragmentCalibrationExternalConditionsBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips construction and falls through to the exception, with
        // id left at the lookup that failed.
        missingId: {
            id = R.id.seaLevelInput;
            // The search covers the root's children and returns null when the id is absent,
            // sending control to the error path.
            DecimalInputListItem seaLevelInput = ViewBindings.findChildViewById(rootView, id);
            if (seaLevelInput == null) {
                break missingId;
            }

            // id is overwritten before the second lookup so the error names the right view; with
            // seaLevelInput present and temperatureInput absent, the message carries
            // R.id.temperatureInput's name.
            id = R.id.temperatureInput;
            DecimalInputListItem temperatureInput = ViewBindings.findChildViewById(rootView, id);
            if (temperatureInput == null) {
                break missingId;
            }

            // The root is cast here, so a layout whose root is not a ScrollView throws
            // ClassCastException only after both inputs were found.
            return new FragmentCalibrationExternalConditionsBinding((ScrollView) rootView,
                    seaLevelInput, temperatureInput);
        }
        // getResourceName expands the id into its package, type and entry name, which becomes the
        // text of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
