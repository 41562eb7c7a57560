/*
 * Binds the main layout by inflating it straight into a required parent and then treating that
 * parent as the root. getRoot therefore returns the caller's container rather than any view
 * created by this class.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_main}
 */
public final class ActivityMainBinding implements ViewBinding {
    private final View rootView;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected up front because the layout is added into it and the parent
        // then becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.activity_main, parent);
            return ActivityMainBinding.bind(parent);
        }
    }

    public static ActivityMainBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityMainBinding(rootView);
    }
}
