/*
 * Holds the text_input layout, whose root is itself the TextInputContainer, so getRoot and
 * textInputContainer return the same object.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.input.TextInputContainer;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputContainer rootView;

  @NonNull
  public final TextInputContainer textInputContainer;

  private TextInputBinding(@NonNull TextInputContainer rootView, @NonNull TextInputContainer textInputContainer) {
    this.rootView = rootView;
    this.textInputContainer = textInputContainer;
  }

  @Override
  @NonNull
  public TextInputContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Null is rejected here, since no child lookup happens that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the container, so a root of any other type throws
    // ClassCastException.
    TextInputContainer textInputContainer = (TextInputContainer) rootView;

    return new TextInputBinding((TextInputContainer) rootView, textInputContainer);
  }
}
