/*
 * Wraps a spinner dropdown item layout rooted in a LinearLayout, exposing a divider, an inner
 * LinearLayout row, an image and a text. inflate creates the view, optionally adds it to a parent,
 * then hands it to bind. bind finds the four children in sequence and either returns a fully
 * populated binding or throws NullPointerException naming the first missing id.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class SpinnerItemImageTextDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rlListItem;

  @NonNull
  public final ImageView spinnerItemImage;

  @NonNull
  public final CustomFontTextView spinnerItemText;

  private SpinnerItemImageTextDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout rlListItem, @NonNull ImageView spinnerItemImage,
      @NonNull CustomFontTextView spinnerItemText) {
    this.rootView = rootView;
    this.divider = divider;
    this.rlListItem = rlListItem;
    this.spinnerItemImage = spinnerItemImage;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemImageTextDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemImageTextDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_image_text_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemImageTextDropdownBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If divider is missing, the lookups stop here and the message names divider even when the
      // other three are also absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rlListItem;
      LinearLayout rlListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.spinnerItemImage;
      ImageView spinnerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemImage == null) {
        break missingId;
      }

      id = R.id.spinnerItemText;
      CustomFontTextView spinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemText == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException, even after all
      // four children were found.
      return new SpinnerItemImageTextDropdownBinding((LinearLayout) rootView, divider, rlListItem,
          spinnerItemImage, spinnerItemText);
    }
    // Reached only through a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
