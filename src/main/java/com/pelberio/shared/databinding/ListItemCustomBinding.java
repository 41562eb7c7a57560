/*
 * Gives typed access to the views of the list_item_custom layout: a title, a divider, two
 * wrappers, unit and validation-error texts, and a ViewStub for the value. Callers either inflate
 * the layout, which then runs bind on the new root, or call bind on a root they already hold. bind
 * resolves seven ids in a fixed order and throws an exception naming the first one it cannot find.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the stub itself as found at bind time, not the view it later inflates. That view is what
   * ViewStub.inflate returns, not this field.
   */
  @NonNull
  public final ViewStub etValue;

  @NonNull
  public final RelativeLayout listItemValueWrapper;

  @NonNull
  public final RelativeLayout llListItem;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final CustomFontTextView valueUnit;

  @NonNull
  public final CustomFontTextView valueValidationError;

  private ListItemCustomBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ViewStub etValue, @NonNull RelativeLayout listItemValueWrapper,
      @NonNull RelativeLayout llListItem, @NonNull CustomFontTextView tvTitle,
      @NonNull CustomFontTextView valueUnit, @NonNull CustomFontTextView valueValidationError) {
    this.rootView = rootView;
    this.divider = divider;
    this.etValue = etValue;
    this.listItemValueWrapper = listItemValueWrapper;
    this.llListItem = llListItem;
    this.tvTitle = tvTitle;
    this.valueUnit = valueUnit;
    this.valueValidationError = valueValidationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and the addView below does the attaching. A
    // null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.list_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps to the throw below with id still set to the id that was just tried. This
    // makes the order of lookups decide which missing view gets reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The stub can be found by id only while it is still in the hierarchy. An inflated ViewStub
      // replaces itself, so binding a root after that inflation can fail at this lookup.
      id = R.id.etValue;
      ViewStub etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.listItemValueWrapper;
      RelativeLayout listItemValueWrapper = rootView.findViewById(id);
      if (listItemValueWrapper == null) {
        break missingId;
      }

      id = R.id.llListItem;
      RelativeLayout llListItem = rootView.findViewById(id);
      if (llListItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.valueUnit;
      CustomFontTextView valueUnit = rootView.findViewById(id);
      if (valueUnit == null) {
        break missingId;
      }

      id = R.id.valueValidationError;
      CustomFontTextView valueValidationError = rootView.findViewById(id);
      if (valueValidationError == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is reached only after all seven lookups have
      // returned non-null.
      return new ListItemCustomBinding((LinearLayout) rootView, divider, etValue,
          listItemValueWrapper, llListItem, tvTitle, valueUnit, valueValidationError);
    }
    // getResourceName turns the saved integer id into its resource name for the message. For
    // example, if valueUnit is missing, the message ends with the resource name of R.id.valueUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
