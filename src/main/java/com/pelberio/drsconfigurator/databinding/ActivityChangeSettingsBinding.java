/*
 * Inflates the change-settings layout and wraps its LinearLayout root, the only view this binding
 * exposes. Both inflate overloads end in bind, which rejects a null root and casts it before
 * building the binding.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_change_settings}
 */
public final class ActivityChangeSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityChangeSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater) {
        return ActivityChangeSettingsBinding.inflate(inflater, null, false);
    }

    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is deferred, so the inflater builds layout params
        // for that parent and addView below attaches only on request; a null parent with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_change_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityChangeSettingsBinding.bind(root);
    }

    public static ActivityChangeSettingsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than LinearLayout fails here with ClassCastException.
        return new ActivityChangeSettingsBinding((LinearLayout) rootView);
    }
}
