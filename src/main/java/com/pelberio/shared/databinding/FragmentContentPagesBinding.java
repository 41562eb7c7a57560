/*
 * Binds the content-pages layout to typed fields: three included title/arrow rows, an included
 * toolbar and an app-version text view, all under a LinearLayout root. inflate builds the view
 * tree and then calls bind, which looks up every required view and throws if one is missing.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentContentPagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListItemTitleArrowBinding inImprint;

    @NonNull
    public final ListItemTitleArrowBinding inLicenses;

    @NonNull
    public final ListItemTitleArrowBinding inPrivacy;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final CustomFontTextView tvAppVersion;

    private FragmentContentPagesBinding(@NonNull LinearLayout rootView,
            @NonNull ListItemTitleArrowBinding inImprint, @NonNull ListItemTitleArrowBinding inLicenses,
            @NonNull ListItemTitleArrowBinding inPrivacy, @NonNull ToolbarBinding toolbar,
            @NonNull CustomFontTextView tvAppVersion) {
        this.rootView = rootView;
        this.inImprint = inImprint;
        this.inLicenses = inLicenses;
        this.inPrivacy = inPrivacy;
        this.toolbar = toolbar;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_content_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentPagesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. The first view that is not found
        // breaks out of the block with id still naming it, and that id is then reported below.
        missingId: {
            id = R.id.inImprint;
            View inImprint = rootView.findViewById(id);
            if (inImprint == null) {
                break missingId;
            }
            // Each included row is wrapped in its own binding as soon as it is found.
            ListItemTitleArrowBinding binding_inImprint = ListItemTitleArrowBinding.bind(inImprint);

            id = R.id.inLicenses;
            View inLicenses = rootView.findViewById(id);
            if (inLicenses == null) {
                break missingId;
            }
            ListItemTitleArrowBinding binding_inLicenses = ListItemTitleArrowBinding.bind(inLicenses);

            id = R.id.inPrivacy;
            View inPrivacy = rootView.findViewById(id);
            if (inPrivacy == null) {
                break missingId;
            }
            ListItemTitleArrowBinding binding_inPrivacy = ListItemTitleArrowBinding.bind(inPrivacy);

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvAppVersion;
            CustomFontTextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragmentContentPagesBinding((LinearLayout) rootView, binding_inImprint,
                    binding_inLicenses, binding_inPrivacy, binding_toolbar, tvAppVersion);
        }
        // Converts the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
