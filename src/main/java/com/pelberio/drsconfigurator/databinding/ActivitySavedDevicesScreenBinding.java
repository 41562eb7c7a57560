/*
 * Inflates the saved-devices layout and holds just its LinearLayout root for the caller. The
 * inflate overloads route through bind, which throws on a null root and casts it, so an unexpected
 * root type is reported when binding rather than later.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_saved_devices_screen}
 */
public final class ActivitySavedDevicesScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivitySavedDevicesScreenBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySavedDevicesScreenBinding inflate(LayoutInflater inflater) {
        return ActivitySavedDevicesScreenBinding.inflate(inflater, null, false);
    }

    public static ActivitySavedDevicesScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; the root joins it below solely
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_saved_devices_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivitySavedDevicesScreenBinding.bind(root);
    }

    public static ActivitySavedDevicesScreenBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // This cast fails with ClassCastException whenever the inflated root is not a
        // LinearLayout.
        return new ActivitySavedDevicesScreenBinding((LinearLayout) rootView);
    }
}
