/*
 * Binds the toggle_button layout: a LinearLayout root with two NonTogglingCompoundButton children,
 * firstButton and secondButton, found by ID in bind. inflate builds the view from the layout and
 * then binds it, so a caller that already holds an inflated view calls bind directly. If either
 * button is absent, bind throws a NullPointerException naming the missing ID rather than returning
 * a binding with a null field.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton;

public final class ToggleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonTogglingCompoundButton firstButton;

  @NonNull
  public final NonTogglingCompoundButton secondButton;

  private ToggleButtonBinding(@NonNull LinearLayout rootView, @NonNull NonTogglingCompoundButton firstButton, @NonNull NonTogglingCompoundButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters, and the view is not attached here. addView
    // runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The buttons are checked in order, so when both are missing the error names firstButton.
    missingId: {
      id = R.id.firstButton;
      NonTogglingCompoundButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      NonTogglingCompoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a view of the wrong type that also lacks
      // a button reports the missing ID rather than a ClassCastException.
      return new ToggleButtonBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
