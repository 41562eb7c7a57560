/*
 * Wraps a layout whose only view, an AdjustingImageView, is itself the root, so the binding holds
 * no child view fields.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.AdjustingImageView;

public final class ReticleViewImageViewBinding implements ViewBinding {
  @NonNull
  private final AdjustingImageView rootView;

  private ReticleViewImageViewBinding(@NonNull AdjustingImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AdjustingImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReticleViewImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReticleViewImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind receives the inflated view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reticle_view_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReticleViewImageViewBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView; a view of any other
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReticleViewImageViewBinding((AdjustingImageView) rootView);
  }
}
