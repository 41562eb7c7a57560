/*
 * Binds the list_item_configuration_button layout, a LinearLayout root holding a button and a
 * divider, to typed fields. The inflate overloads create the layout and pass its root to bind.
 * bind looks up both children by id and throws if either is absent.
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
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public final class ListItemConfigurationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final View divider;

  private ListItemConfigurationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton button, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConfigurationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConfigurationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below; parent only shapes the layout
    // params. A null parent with attachToParent set to true would throw at addView.
    View root = inflater.inflate(R.layout.list_item_configuration_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConfigurationButtonBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the divider, so if both are missing the exception names the
    // button's id.
    missingId: {
      id = R.id.button;
      CustomFontButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast, even after both lookups
      // pass.
      return new ListItemConfigurationButtonBinding((LinearLayout) rootView, button, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
