/*
 * Wraps an inflated key/value grid row made of an editable value field, a title, a unit label, a
 * validation-error label, a small divider and an inner list-item layout. Both inflate overloads
 * route through bind. bind resolves all six children in a fixed order and either builds the
 * binding or throws, naming the first absent id. getRoot returns the root passed to bind, which
 * must be a RelativeLayout.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class GridItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontEditText etValue;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final CustomFontTextView unit;

  @NonNull
  public final CustomFontTextView valueValidationError;

  @NonNull
  public final View viewListItemSmallDivider;

  private GridItemKeyValueBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontEditText etValue, @NonNull RelativeLayout rlListItem,
      @NonNull CustomFontTextView tvTitle, @NonNull CustomFontTextView unit,
      @NonNull CustomFontTextView valueValidationError, @NonNull View viewListItemSmallDivider) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.rlListItem = rlListItem;
    this.tvTitle = tvTitle;
    this.unit = unit;
    this.valueValidationError = valueValidationError;
    this.viewListItemSmallDivider = viewListItemSmallDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; parent still supplies
    // layout params when present and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemKeyValueBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The children are checked in the order etValue, rlListItem, tvTitle, unit,
    // valueValidationError, viewListItemSmallDivider, and only the first failure is reported; if
    // both unit and viewListItemSmallDivider are missing, the message names unit.
    missingId: {
      id = R.id.etValue;
      CustomFontEditText etValue = rootView.findViewById(id);
      if (etValue == null) {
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

      id = R.id.unit;
      CustomFontTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.valueValidationError;
      CustomFontTextView valueValidationError = rootView.findViewById(id);
      if (valueValidationError == null) {
        break missingId;
      }

      id = R.id.viewListItemSmallDivider;
      View viewListItemSmallDivider = rootView.findViewById(id);
      if (viewListItemSmallDivider == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a root that is not a
      // RelativeLayout still throws ClassCastException at this point.
      return new GridItemKeyValueBinding((RelativeLayout) rootView, etValue, rlListItem, tvTitle,
          unit, valueValidationError, viewListItemSmallDivider);
    }
    // The id is converted into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
