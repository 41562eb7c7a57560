/*
 * Inflates the fragment-container layout and binds its LinearLayout root along with the
 * FrameLayout that holds fragments. Inflation always flows into bind, which looks the container up
 * by id and throws when it is absent, so fragmentContainer is non-null on every binding that gets
 * built.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_fragment_container}
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    private ActivityFragmentContainerBinding(LinearLayout rootView,
            FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        return ActivityFragmentContainerBinding.inflate(inflater, null, false);
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params here even though attachment waits for the check below;
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityFragmentContainerBinding.bind(root);
    }

    public static ActivityFragmentContainerBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the constructor and reaches the error path, where id
        // still names the lookup that failed.
        missingId: {
            id = R.id.fragmentContainer;
            // The lookup searches the root's children for the id and yields null when no match
            // exists, which triggers the break.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityFragmentContainerBinding((LinearLayout) rootView, fragmentContainer);
        }
        // The numeric id is converted to its full resource name so the NullPointerException
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
