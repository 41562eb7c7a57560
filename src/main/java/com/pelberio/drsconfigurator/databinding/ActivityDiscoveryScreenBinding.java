/*
 * Inflates the discovery-screen layout and exposes nothing but its LinearLayout root. Each inflate
 * path ends in bind, which throws on a null root and casts whatever it receives, so the root type
 * is checked at that point.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_discovery_screen}
 */
public final class ActivityDiscoveryScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityDiscoveryScreenBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDiscoveryScreenBinding inflate(LayoutInflater inflater) {
        return ActivityDiscoveryScreenBinding.inflate(inflater, null, false);
    }

    public static ActivityDiscoveryScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is sized with parent's layout params but added to parent only when
        // attachToParent is true; that case with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_discovery_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityDiscoveryScreenBinding.bind(root);
    }

    public static ActivityDiscoveryScreenBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root type other than LinearLayout raises ClassCastException here.
        return new ActivityDiscoveryScreenBinding((LinearLayout) rootView);
    }
}
