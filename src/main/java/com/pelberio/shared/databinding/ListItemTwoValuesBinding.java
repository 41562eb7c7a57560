/*
 * Holds direct references to the views of the list_item_two_values layout: a title, two editable
 * values each with a unit label, a validation error text, a divider and their containers. inflate
 * creates the layout and hands its root to bind. bind looks up every required view by id and
 * builds the binding only when all of them are found. The root must be a LinearLayout, because
 * bind casts it to that type and getRoot returns it as one.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemTwoValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout llListItem;

  @NonNull
  public final LinearLayout llListItemTwoValuesTextContainer;

  @NonNull
  public final RelativeLayout rlValueWrapper;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final CustomFontEditText valueOne;

  @NonNull
  public final CustomFontEditText valueTwo;

  @NonNull
  public final CustomFontTextView valueUnitOne;

  @NonNull
  public final CustomFontTextView valueUnitTwo;

  @NonNull
  public final CustomFontTextView valueValidationError;

  private ListItemTwoValuesBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout llListItem, @NonNull LinearLayout llListItemTwoValuesTextContainer,
      @NonNull RelativeLayout rlValueWrapper, @NonNull CustomFontTextView tvTitle,
      @NonNull CustomFontEditText valueOne, @NonNull CustomFontEditText valueTwo,
      @NonNull CustomFontTextView valueUnitOne, @NonNull CustomFontTextView valueUnitTwo,
      @NonNull CustomFontTextView valueValidationError) {
    this.rootView = rootView;
    this.divider = divider;
    this.llListItem = llListItem;
    this.llListItemTwoValuesTextContainer = llListItemTwoValuesTextContainer;
    this.rlValueWrapper = rlValueWrapper;
    this.tvTitle = tvTitle;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueUnitOne = valueUnitOne;
    this.valueUnitTwo = valueUnitTwo;
    this.valueValidationError = valueValidationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTwoValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTwoValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added afterwards if asked, so bind
    // receives the inflated root itself in both cases; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.list_item_two_values, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTwoValuesBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after a break it names the view that was
    // missing.
    int id;
    // Views are checked in a fixed order and the block exits at the first missing one. For
    // example, if tvTitle is absent, the four views before it are found and the block exits with
    // id set to R.id.tvTitle. The later ids are then never checked.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llListItem;
      RelativeLayout llListItem = rootView.findViewById(id);
      if (llListItem == null) {
        break missingId;
      }

      id = R.id.llListItemTwoValuesTextContainer;
      LinearLayout llListItemTwoValuesTextContainer = rootView.findViewById(id);
      if (llListItemTwoValuesTextContainer == null) {
        break missingId;
      }

      id = R.id.rlValueWrapper;
      RelativeLayout rlValueWrapper = rootView.findViewById(id);
      if (rlValueWrapper == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value_one;
      CustomFontEditText valueOne = rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      CustomFontEditText valueTwo = rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueUnit_one;
      CustomFontTextView valueUnitOne = rootView.findViewById(id);
      if (valueUnitOne == null) {
        break missingId;
      }

      id = R.id.valueUnit_two;
      CustomFontTextView valueUnitTwo = rootView.findViewById(id);
      if (valueUnitTwo == null) {
        break missingId;
      }

      id = R.id.valueValidationError;
      CustomFontTextView valueValidationError = rootView.findViewById(id);
      if (valueValidationError == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ListItemTwoValuesBinding((LinearLayout) rootView, divider, llListItem,
          llListItemTwoValuesTextContainer, rlValueWrapper, tvTitle, valueOne, valueTwo,
          valueUnitOne, valueUnitTwo, valueValidationError);
    }
    // The message carries the resource name of the missing id from getResourceName, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
