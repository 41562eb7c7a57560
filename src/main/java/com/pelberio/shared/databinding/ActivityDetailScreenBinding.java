/*
 * Gives typed access to the activity_detail_screen layout: a LinearLayout root holding a
 * FrameLayout with id flConfigDetail. Inflate builds the hierarchy and forwards it to bind, and
 * bind can also wrap a hierarchy built elsewhere. The one lookup in bind is for the frame, and a
 * failed lookup ends in a NullPointerException carrying that id's resource name.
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

public final class ActivityDetailScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConfigDetail;

  @NonNull
  public final LinearLayout llDetailScreen;

  private ActivityDetailScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConfigDetail, @NonNull LinearLayout llDetailScreen) {
    this.rootView = rootView;
    this.flConfigDetail = flConfigDetail;
    this.llDetailScreen = llDetailScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attachment happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flConfigDetail;
      FrameLayout flConfigDetail = rootView.findViewById(id);
      if (flConfigDetail == null) {
        break missingId;
      }

      // The root doubles as llDetailScreen, and a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      LinearLayout llDetailScreen = (LinearLayout) rootView;

      return new ActivityDetailScreenBinding((LinearLayout) rootView, flConfigDetail,
          llDetailScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
