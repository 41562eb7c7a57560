/*
 * Binds the edittext_decimal layout, whose root is itself a CustomFontEditText and is the only
 * view exposed. Bind does no id lookup: it rejects a null view and casts the given one, so
 * rootView and etValue hold the same object.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;

public final class EdittextDecimalBinding implements ViewBinding {
  @NonNull
  private final CustomFontEditText rootView;

  @NonNull
  public final CustomFontEditText etValue;

  private EdittextDecimalBinding(@NonNull CustomFontEditText rootView,
      @NonNull CustomFontEditText etValue) {
    this.rootView = rootView;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public CustomFontEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edittext_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextDecimalBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no lookup, there is no missing-id path to
    // report a bad view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    CustomFontEditText etValue = (CustomFontEditText) rootView;

    return new EdittextDecimalBinding((CustomFontEditText) rootView, etValue);
  }
}
