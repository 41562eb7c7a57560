/*
 * View binding for the fragment_child_fragment_container layout, whose root is itself the
 * FrameLayout exposed as fragmentContainer. inflate always inflates unattached, adds the root to
 * parent by hand when asked, and ends in bind.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.drsconfigurator.R;

public final class FragmentChildFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentChildFragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches only when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildFragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the container, so rootView and
    // fragmentContainer are the same object. A root that is not a FrameLayout fails with
    // ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentChildFragmentContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
