/*
 * Holds typed references to the views of the activity_config_screen layout, so callers need not
 * look them up by id. Both inflate overloads build the layout and hand its root to bind, and bind
 * can also be called on an existing view hierarchy. Bind checks for the flConfigScreen frame and
 * builds the instance. If the frame is missing, it throws a NullPointerException naming that
 * resource id.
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

public final class ActivityConfigScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConfigScreen;

  /**
   * Same object as the root view, because bind casts the root instead of looking this view up.
   */
  @NonNull
  public final LinearLayout llConfigScreen;

  private ActivityConfigScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConfigScreen, @NonNull LinearLayout llConfigScreen) {
    this.rootView = rootView;
    this.flConfigScreen = flConfigScreen;
    this.llConfigScreen = llConfigScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flConfigScreen;
      FrameLayout flConfigScreen = rootView.findViewById(id);
      if (flConfigScreen == null) {
        break missingId;
      }

      LinearLayout llConfigScreen = (LinearLayout) rootView;

      return new ActivityConfigScreenBinding((LinearLayout) rootView, flConfigScreen,
          llConfigScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
