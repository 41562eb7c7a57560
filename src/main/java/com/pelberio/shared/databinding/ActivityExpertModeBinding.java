/*
 * Binds the activity_expert_mode layout, whose LinearLayout root contains a FrameLayout
 * layoutExpertMode and an included toolbar exposed through a ToolbarBinding. Inflate creates the
 * views and delegates to bind. Bind finds each required view in turn and throws a
 * NullPointerException naming the first one absent.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;

public final class ActivityExpertModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutExpertMode;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityExpertModeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutExpertMode, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutExpertMode = layoutExpertMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expert_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutExpertMode;
      FrameLayout layoutExpertMode = rootView.findViewById(id);
      if (layoutExpertMode == null) {
        break missingId;
      }

      // Id is reassigned before each lookup so the error names the view that failed. With both
      // views missing, the message names layoutExpertMode, because the toolbar is never searched.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in a ToolbarBinding, the type the toolbar field holds.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ActivityExpertModeBinding((LinearLayout) rootView, layoutExpertMode,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
