/*
 * Inflates the connect-screen layout and binds its LinearLayout root together with a FrameLayout
 * container found beneath it. The inflate overloads lead to bind, which must find that container
 * or throw, so a constructed binding never holds a null containerConnectScreen.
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
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#activity_connect_screen}
 */
public final class ActivityConnectScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout containerConnectScreen;

    private ActivityConnectScreenBinding(LinearLayout rootView, FrameLayout containerConnectScreen) {
        this.rootView = rootView;
        this.containerConnectScreen = containerConnectScreen;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityConnectScreenBinding inflate(LayoutInflater inflater) {
        return ActivityConnectScreenBinding.inflate(inflater, null, false);
    }

    public static ActivityConnectScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-specific layout params;
        // attaching with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_connect_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityConnectScreenBinding.bind(root);
    }

    public static ActivityConnectScreenBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break past the return to the error path, with id
        // still holding the resource that could not be found.
        missingId: {
            id = R.id.containerConnectScreen;
            FrameLayout containerConnectScreen = ViewBindings.findChildViewById(rootView, id);
            if (containerConnectScreen == null) {
                break missingId;
            }

            return new ActivityConnectScreenBinding((LinearLayout) rootView, containerConnectScreen);
        }
        // getResourceName turns the numeric id into its full package, type and entry name, so the
        // exception message identifies which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
