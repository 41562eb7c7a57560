/*
 * Wraps an inflated checkbox grid row and gives typed access to its root, divider, inner list-item
 * layout, switch and title text. Both inflate overloads end in bind, and bind can also be called
 * on a view the caller already has. bind looks up each required child once and either builds the
 * binding or throws, naming the first id it could not find. The fields are final, so the held
 * views never change after construction.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class GridItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object as the root view: bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout llGridItemCheckbox;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final Switch switchAutomaticMode;

  @NonNull
  public final CustomFontTextView tvTitle;

  private GridItemCheckboxBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout llGridItemCheckbox, @NonNull RelativeLayout rlListItem,
      @NonNull Switch switchAutomaticMode, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.llGridItemCheckbox = llGridItemCheckbox;
    this.rlListItem = rlListItem;
    this.switchAutomaticMode = switchAutomaticMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and the addView
    // below does any attaching; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.grid_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemCheckboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view; for example,
    // if divider is found but rlListItem is not, the exception reports rlListItem and the later
    // lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // There is no lookup here and so no missing-id check, but the cast requires the root to be a
      // RelativeLayout or a ClassCastException is thrown.
      RelativeLayout llGridItemCheckbox = (RelativeLayout) rootView;

      id = R.id.rlListItem;
      RelativeLayout rlListItem = rootView.findViewById(id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.switchAutomaticMode;
      Switch switchAutomaticMode = rootView.findViewById(id);
      if (switchAutomaticMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GridItemCheckboxBinding((RelativeLayout) rootView, divider, llGridItemCheckbox,
          rlListItem, switchAutomaticMode, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
