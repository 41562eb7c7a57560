/*
 * Binds the spinner_item_image_text layout, a RelativeLayout root with a down-arrow image, an item
 * image and an item text. inflate creates the tree and bind resolves the three children in turn,
 * returning the binding only if all exist. The root itself is cast and exposed both through
 * getRoot and as the field root. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class SpinnerItemImageTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so when several children are absent the message names arrowDownSymbol.
   */
  @NonNull
  public final ImageView arrowDownSymbol;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView spinnerItemImage;

  @NonNull
  public final CustomFontTextView spinnerItemText;

  private SpinnerItemImageTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDownSymbol, @NonNull RelativeLayout root,
      @NonNull ImageView spinnerItemImage, @NonNull CustomFontTextView spinnerItemText) {
    this.rootView = rootView;
    this.arrowDownSymbol = arrowDownSymbol;
    this.root = root;
    this.spinnerItemImage = spinnerItemImage;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static SpinnerItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemImageTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrowDownSymbol;
      ImageView arrowDownSymbol = rootView.findViewById(id);
      if (arrowDownSymbol == null) {
        break missingId;
      }

      // Cast of the root placed between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.spinnerItemImage;
      ImageView spinnerItemImage = rootView.findViewById(id);
      if (spinnerItemImage == null) {
        break missingId;
      }

      id = R.id.spinnerItemText;
      CustomFontTextView spinnerItemText = rootView.findViewById(id);
      if (spinnerItemText == null) {
        break missingId;
      }

      return new SpinnerItemImageTextBinding((RelativeLayout) rootView, arrowDownSymbol, root,
          spinnerItemImage, spinnerItemText);
    }
    // Only reached through break missingId, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
