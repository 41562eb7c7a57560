/*
 * Gives typed access to the views of decimal_pair_input_list_item: a title, two editable values
 * each with a unit label, a separator between them, an error text, and their wrapping layouts.
 * Inflation goes through inflate into bind. bind looks up each child in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that names its resource. The ListItem root
 * is also exposed as listItem, while the field named root is a separate LinearLayout found by its
 * own ID.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;
import com.pelberio.shared.ui.viewComponents.list.ListItem;

public final class DecimalPairInputListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final CustomFontTextView error;

  @NonNull
  public final ListItem listItem;

  /**
   * Found by the ID root, not the binding's root view. getRoot returns the ListItem instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout textWrapper;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontEditText valueOne;

  @NonNull
  public final CustomFontTextView valueSeparator;

  @NonNull
  public final CustomFontEditText valueTwo;

  @NonNull
  public final CustomFontTextView valueUnitOne;

  @NonNull
  public final CustomFontTextView valueUnitTwo;

  @NonNull
  public final LinearLayout valueWrapper;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these fields is null.
   */
  private DecimalPairInputListItemBinding(@NonNull ListItem rootView,
      @NonNull CustomFontTextView error, @NonNull ListItem listItem, @NonNull LinearLayout root,
      @NonNull RelativeLayout textWrapper, @NonNull CustomFontTextView title,
      @NonNull CustomFontEditText valueOne, @NonNull CustomFontTextView valueSeparator,
      @NonNull CustomFontEditText valueTwo, @NonNull CustomFontTextView valueUnitOne,
      @NonNull CustomFontTextView valueUnitTwo, @NonNull LinearLayout valueWrapper) {
    this.rootView = rootView;
    this.error = error;
    this.listItem = listItem;
    this.root = root;
    this.textWrapper = textWrapper;
    this.title = title;
    this.valueOne = valueOne;
    this.valueSeparator = valueSeparator;
    this.valueTwo = valueTwo;
    this.valueUnitOne = valueUnitOne;
    this.valueUnitTwo = valueUnitTwo;
    this.valueWrapper = valueWrapper;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DecimalPairInputListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecimalPairInputListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is added by hand below so the returned root is
    // always the ListItem, and parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.decimal_pair_input_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecimalPairInputListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, starting with error. If several views are absent, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.error;
      CustomFontTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      // Cast of the root itself, done between lookups. A root that is not a ListItem throws
      // ClassCastException before the remaining IDs are checked.
      ListItem listItem = (ListItem) rootView;

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textWrapper;
      RelativeLayout textWrapper = rootView.findViewById(id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueOne;
      CustomFontEditText valueOne = rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueSeparator;
      CustomFontTextView valueSeparator = rootView.findViewById(id);
      if (valueSeparator == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      CustomFontEditText valueTwo = rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueUnitOne;
      CustomFontTextView valueUnitOne = rootView.findViewById(id);
      if (valueUnitOne == null) {
        break missingId;
      }

      id = R.id.valueUnitTwo;
      CustomFontTextView valueUnitTwo = rootView.findViewById(id);
      if (valueUnitTwo == null) {
        break missingId;
      }

      id = R.id.valueWrapper;
      LinearLayout valueWrapper = rootView.findViewById(id);
      if (valueWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as listItem.
      return new DecimalPairInputListItemBinding((ListItem) rootView, error, listItem, root,
          textWrapper, title, valueOne, valueSeparator, valueTwo, valueUnitOne, valueUnitTwo,
          valueWrapper);
    }
    // id still holds the ID of the failed lookup. For example, when only valueTwo returns null,
    // the message carries the resource name of valueTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
