/*
 * Binds the views of the text_input_container layout. bind looks up the error, inputContainer,
 * title and valueUnit children by ID and keeps them in final fields with the root LinearLayout.
 * Both inflate overloads build the layout and then pass it to bind. The root is held twice: as the
 * private rootView that getRoot returns and as the public root field, and both are the same object
 * cast from the bound view. A missing child stops binding with a NullPointerException that names
 * its resource.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class TextInputContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView error;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView valueUnit;

  private TextInputContainerBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView error, @NonNull FrameLayout inputContainer, @NonNull LinearLayout root, @NonNull CustomFontTextView title, @NonNull CustomFontTextView valueUnit) {
    this.rootView = rootView;
    this.error = error;
    this.inputContainer = inputContainer;
    this.root = root;
    this.title = title;
    this.valueUnit = valueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout parameters,
    // and it is added by hand below. With attachToParent true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.text_input_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child not found. For example, a layout that lacks only valueUnit gets past
    // error, inputContainer and title, and R.id.valueUnit is reported.
    missingId: {
      id = R.id.error;
      CustomFontTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // The root is not looked up by ID. The bound view itself is cast, so bind throws
      // ClassCastException here if it is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueUnit;
      CustomFontTextView valueUnit = ViewBindings.findChildViewById(rootView, id);
      if (valueUnit == null) {
        break missingId;
      }

      return new TextInputContainerBinding((LinearLayout) rootView, error, inputContainer, root, title, valueUnit);
    }
    // Reached only through a break, with id holding the missing child's ID. getResourceName turns
    // that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
