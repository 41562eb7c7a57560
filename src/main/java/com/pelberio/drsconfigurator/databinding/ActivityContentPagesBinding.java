/*
 * Inflates the content-pages layout and keeps only its LinearLayout root for callers. The inflate
 * overloads delegate to bind, which refuses a null root and casts it, so a bad layout surfaces at
 * bind time.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_content_pages}
 */
public final class ActivityContentPagesBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityContentPagesBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContentPagesBinding inflate(LayoutInflater inflater) {
        return ActivityContentPagesBinding.inflate(inflater, null, false);
    }

    public static ActivityContentPagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater use parent's layout params;
        // attachment happens below only when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_content_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityContentPagesBinding.bind(root);
    }

    public static ActivityContentPagesBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityContentPagesBinding((LinearLayout) rootView);
    }
}
