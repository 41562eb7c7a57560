/*
 * Wraps an inflated checkbox list row whose root is a LinearLayout holding a divider, an icon, an
 * inner RelativeLayout, a switch and a title. Both inflate overloads end in bind, which finds each
 * child in a fixed order and either builds the binding or throws, naming the first missing id. The
 * fields are final, so the views stay fixed for the binding's lifetime.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final Switch switchGEE;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ListItemCheckboxBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull RelativeLayout rlListItem, @NonNull Switch switchGEE,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.rlListItem = rlListItem;
    this.switchGEE = switchGEE;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and if attachToParent is
    // true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The lookups run in the order divider, icon, rlListItem, switchGEE, tvTitle, and each stores
    // its id first; if icon and tvTitle are both absent, only icon is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rlListItem;
      RelativeLayout rlListItem = rootView.findViewById(id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.switchGEE;
      Switch switchGEE = rootView.findViewById(id);
      if (switchGEE == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the grid rows, the root here must be a LinearLayout, and rlListItem is a separate
      // child found by id; any other root type fails this cast with ClassCastException.
      return new ListItemCheckboxBinding((LinearLayout) rootView, divider, icon, rlListItem,
          switchGEE, tvTitle);
    }
    // The failing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
