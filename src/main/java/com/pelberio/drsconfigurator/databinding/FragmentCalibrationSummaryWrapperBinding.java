/*
 * Inflates the calibration-summary wrapper layout and binds its LinearLayout root with an edit
 * button image and a title text view. The inflate overloads hand the root to bind, which finds the
 * edit button first and the title second and throws at the first one absent. A constructed binding
 * thus always holds non-null references to both views.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#fragment_calibration_summary_wrapper}
 */
public final class FragmentCalibrationSummaryWrapperBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TintableImageView calibrationSummaryEditButton;

    public final CustomFontTextView calibrationSummaryTitle;

    private FragmentCalibrationSummaryWrapperBinding(LinearLayout rootView,
            TintableImageView calibrationSummaryEditButton,
            CustomFontTextView calibrationSummaryTitle) {
        this.rootView = rootView;
        this.calibrationSummaryEditButton = calibrationSummaryEditButton;
        this.calibrationSummaryTitle = calibrationSummaryTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCalibrationSummaryWrapperBinding inflate(LayoutInflater inflater) {
        return FragmentCalibrationSummaryWrapperBinding.inflate(inflater, null, false);
    }

    public static FragmentCalibrationSummaryWrapperBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params while attachment waits for the check below;
        // requesting attachment with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_calibration_summary_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentCalibrationSummaryWrapperBinding.bind(root);
    }

    public static FragmentCalibrationSummaryWrapperBinding bind(View rootView) {
        int id;
        // Break statements inside this block bypass the constructor and land on the error path,
        // where id still identifies the view that was not found.
        missingId: {
            id = R.id.calibrationSummaryEditButton;
            // ViewBindings.findChildViewById looks for the id among the root's children and gives
            // null when nothing matches; a view found under the id but of another class throws
            // ClassCastException on assignment.
            TintableImageView calibrationSummaryEditButton = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSummaryEditButton == null) {
                break missingId;
            }

            // id is reassigned before each lookup so the error message matches the gap; if the
            // edit button exists but the title does not, id equals R.id.calibrationSummaryTitle at
            // the throw.
            id = R.id.calibrationSummaryTitle;
            CustomFontTextView calibrationSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSummaryTitle == null) {
                break missingId;
            }

            // Casting the root happens only after both lookups succeed, so a root that is not a
            // LinearLayout raises ClassCastException here rather than the missing-view exception.
            return new FragmentCalibrationSummaryWrapperBinding((LinearLayout) rootView,
                    calibrationSummaryEditButton, calibrationSummaryTitle);
        }
        // The numeric id is expanded into its full resource name; because lookups stop at the
        // first failure, a layout missing both views reports only the edit button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
