/*
 * Wraps the decimal_input layout so callers reach its parts through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which requires the edit text with ID
 * decimalValue and treats the root itself as the TextInputContainer. If the edit text is absent,
 * bind throws a NullPointerException that names the resource.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;
import com.pelberio.shared.ui.viewComponents.input.TextInputContainer;

public final class DecimalInputBinding implements ViewBinding {
  /**
   * Same object as textInputContainer, kept separately so getRoot can return it with the narrower
   * TextInputContainer type.
   */
  @NonNull
  private final TextInputContainer rootView;

  @NonNull
  public final CustomFontEditText decimalValue;

  @NonNull
  public final TextInputContainer textInputContainer;

  private DecimalInputBinding(@NonNull TextInputContainer rootView,
      @NonNull CustomFontEditText decimalValue, @NonNull TextInputContainer textInputContainer) {
    this.rootView = rootView;
    this.decimalValue = decimalValue;
    this.textInputContainer = textInputContainer;
  }

  @Override
  @NonNull
  public TextInputContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DecimalInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecimalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Passing false here and adding the view
    // below means both branches return the layout's own root rather than the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.decimal_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecimalInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that after the break it still names the view that was not
      // found.
      id = R.id.decimalValue;
      CustomFontEditText decimalValue = rootView.findViewById(id);
      if (decimalValue == null) {
        break missingId;
      }

      TextInputContainer textInputContainer = (TextInputContainer) rootView;

      return new DecimalInputBinding((TextInputContainer) rootView, decimalValue,
          textInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
