/*
 * Wraps the views of the list_item_configuration layout in one object so callers reach them by
 * field instead of repeated lookups. Either inflate overload creates the layout and passes the
 * root to bind. bind looks up the seven child views by id, checks that each one is present, and
 * builds the binding. If any id is absent, it throws an exception naming that id. All fields are
 * set once in the constructor and never reassigned.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemConfigurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView etValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TintableImageView ivWarningIcon;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull CustomFontTextView etValue, @NonNull ImageView icon,
      @NonNull TintableImageView ivWarningIcon, @NonNull LinearLayout llValues,
      @NonNull RelativeLayout rlListItem, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.etValue = etValue;
    this.icon = icon;
    this.ivWarningIcon = ivWarningIcon;
    this.llValues = llValues;
    this.rlListItem = rlListItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout attributes that depend on a
    // container, so the three-argument form suits views placed in a list or group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below.
    // Because id keeps the last id tried, the exception names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etValue;
      CustomFontTextView etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivWarningIcon;
      TintableImageView ivWarningIcon = rootView.findViewById(id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.llValues;
      LinearLayout llValues = rootView.findViewById(id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.rlListItem;
      RelativeLayout rlListItem = rootView.findViewById(id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. It throws ClassCastException if the
      // root is not a RelativeLayout, for example when bind is given a view inflated from another
      // layout.
      return new ListItemConfigurationBinding((RelativeLayout) rootView, divider, etValue, icon,
          ivWarningIcon, llValues, rlListItem, tvTitle);
    }
    // Reached only through a break. For a missing etValue, id is R.id.etValue, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
