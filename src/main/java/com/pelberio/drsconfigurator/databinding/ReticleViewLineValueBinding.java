/*
 * Wraps a layout made of one CustomFontTextView and exposes it through both getRoot and the public
 * root field, which hold the same reference. Both inflate overloads end in bind, which only
 * null-checks and casts the given view.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ReticleViewLineValueBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView root;

  private ReticleViewLineValueBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReticleViewLineValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReticleViewLineValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the view is attached afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reticle_view_line_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReticleViewLineValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would succeed, so the check above is what rejects null; a view of another type
    // throws ClassCastException here.
    CustomFontTextView root = (CustomFontTextView) rootView;

    return new ReticleViewLineValueBinding((CustomFontTextView) rootView, root);
  }
}
