/*
 * Inflates the tutorial-wrapper layout, whose root is a FrameLayout, and exposes only that root.
 * Both inflate overloads delegate to bind, which throws on a null root and casts it, so the root
 * type is checked at bind time.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_tutorial_wrapper}
 */
public final class ActivityTutorialWrapperBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityTutorialWrapperBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTutorialWrapperBinding inflate(LayoutInflater inflater) {
        return ActivityTutorialWrapperBinding.inflate(inflater, null, false);
    }

    public static ActivityTutorialWrapperBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout params without attaching; attaching comes afterwards
        // and only on request, throwing from addView if parent is null.
        View root = inflater.inflate(R.layout.activity_tutorial_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityTutorialWrapperBinding.bind(root);
    }

    public static ActivityTutorialWrapperBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout causes ClassCastException here.
        return new ActivityTutorialWrapperBinding((FrameLayout) rootView);
    }
}
