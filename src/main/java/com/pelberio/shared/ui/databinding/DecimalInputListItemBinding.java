/*
 * Binds the decimal_input_list_item layout, a ListItem root holding a DecimalInput, to typed
 * fields. inflate builds the tree and passes it to bind. bind returns a binding only when the
 * DecimalInput with ID decimalInput is found, and otherwise throws a NullPointerException naming
 * that resource.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.input.DecimalInput;
import com.pelberio.shared.ui.viewComponents.list.ListItem;

public final class DecimalInputListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final DecimalInput decimalInput;

  @NonNull
  public final ListItem listItem;

  private DecimalInputListItemBinding(@NonNull ListItem rootView,
      @NonNull DecimalInput decimalInput, @NonNull ListItem listItem) {
    this.rootView = rootView;
    this.decimalInput = decimalInput;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DecimalInputListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecimalInputListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned root is always the inflated ListItem, while
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.decimal_input_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecimalInputListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.decimalInput;
      DecimalInput decimalInput = rootView.findViewById(id);
      if (decimalInput == null) {
        break missingId;
      }

      // The root is the ListItem itself, so listItem and getRoot refer to the same object. A root
      // of another type throws ClassCastException here rather than the missing-view exception.
      ListItem listItem = (ListItem) rootView;

      return new DecimalInputListItemBinding((ListItem) rootView, decimalInput, listItem);
    }
    // Reached only through the break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
