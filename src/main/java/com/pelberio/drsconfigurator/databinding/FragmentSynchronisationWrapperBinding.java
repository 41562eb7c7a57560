/*
 * Wraps the synchronisation wrapper layout, which has a plain View root and one optional
 * LinearLayout child, built through inflate or directly by bind. Unlike the bindings with required
 * children, bind never throws for a missing child and the field can be null, so callers must check
 * it before use.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;

/**
 * View binding wrapper for {@link R.layout#fragment_synchronisation_wrapper}
 */
public final class FragmentSynchronisationWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final LinearLayout deviceSettingsFragmentWrapper;

  private FragmentSynchronisationWrapperBinding(@NonNull View rootView,
      @Nullable LinearLayout deviceSettingsFragmentWrapper) {
    this.rootView = rootView;
    this.deviceSettingsFragmentWrapper = deviceSettingsFragmentWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronisationWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronisationWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_synchronisation_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronisationWrapperBinding bind(@NonNull View rootView) {
    // The wrapper is optional in this layout, so a missing view is passed on as null.
    LinearLayout deviceSettingsFragmentWrapper = ViewBindings.findChildViewById(rootView,
        R.id.deviceSettingsFragmentWrapper);
    // The root is kept as a View with no cast, so any root type is accepted.
    return new FragmentSynchronisationWrapperBinding(rootView, deviceSettingsFragmentWrapper);
  }
}
