/*
 * Binds the text_input_list_item layout, whose root is a ListItem holding one TextInput child.
 * inflate builds the layout and hands it to bind, which casts the root and finds the TextInput by
 * ID. The root is kept both as rootView, returned by getRoot, and as the public listItem field,
 * which is the same object.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.input.TextInput;
import com.pelberio.shared.ui.viewComponents.list.ListItem;

public final class TextInputListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final ListItem listItem;

  @NonNull
  public final TextInput textInput;

  private TextInputListItemBinding(@NonNull ListItem rootView, @NonNull ListItem listItem, @NonNull TextInput textInput) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added only when attachToParent is true. A null parent with
    // true fails at addView.
    View root = inflater.inflate(R.layout.text_input_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as listItem, so a root that is not a ListItem throws
      // ClassCastException before any lookup.
      ListItem listItem = (ListItem) rootView;

      id = R.id.textInput;
      TextInput textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new TextInputListItemBinding((ListItem) rootView, listItem, textInput);
    }
    // textInput is the only child looked up, so id is R.id.textInput whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
