/*
 * Wraps a layout whose whole content is a single ImageView, so the root and the one exposed view
 * are the same object. bind does no child lookups; it checks the given view for null and casts it.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

public final class ReticleViewLineImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same reference as rootView, offered as a public field alongside getRoot.
   */
  @NonNull
  public final ImageView root;

  private ReticleViewLineImageBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReticleViewLineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReticleViewLineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reticle_view_line_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReticleViewLineImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would pass the cast and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView root = (ImageView) rootView;

    return new ReticleViewLineImageBinding((ImageView) rootView, root);
  }
}
