/*
 * Inflates the simple-dialog layout and binds its LinearLayout root with two text views, message
 * and title. The inflate overloads end in bind, which looks up message first and title second and
 * throws at the first one missing, so both fields are non-null on any binding that is built.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

/**
 * A view binding for layout file {@link com.pelberio.drsconfigurator.R.layout#dialog_simple}
 */
public final class DialogSimpleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomFontTextView message;

    public final CustomFontTextView title;

    private DialogSimpleBinding(LinearLayout rootView, CustomFontTextView message,
            CustomFontTextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSimpleBinding inflate(LayoutInflater inflater) {
        return DialogSimpleBinding.inflate(inflater, null, false);
    }

    public static DialogSimpleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params but the root is attached only when attachToParent is true;
        // that case with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.dialog_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSimpleBinding.bind(root);
    }

    public static DialogSimpleBinding bind(View rootView) {
        int id;
        // The labeled block lets either failed lookup break out to the error path, with id holding
        // the lookup that failed.
        missingId: {
            id = R.id.message;
            CustomFontTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps the error message accurate; for example, if
            // message exists but title does not, id is R.id.title when the exception is built.
            id = R.id.title;
            CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogSimpleBinding((LinearLayout) rootView, message, title);
        }
        // The failed id becomes its full resource name, and because lookups stop at the first gap,
        // a layout lacking both views reports only message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
