/*
 * Holds typed references to the key text, value text and divider of the
 * list_item_small_key_ellipsized_value layout. It is built either by inflating that layout or by
 * binding an existing view, and bind rejects a view tree that lacks any of the three ids.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemSmallKeyEllipsizedValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView tvListItemSmallKey;

  @NonNull
  public final CustomFontTextView tvListItemSmallValue;

  @NonNull
  public final View viewListItemSmallDivider;

  private ListItemSmallKeyEllipsizedValueBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView tvListItemSmallKey,
      @NonNull CustomFontTextView tvListItemSmallValue,
      @NonNull View viewListItemSmallDivider) {
    this.rootView = rootView;
    this.tvListItemSmallKey = tvListItemSmallKey;
    this.tvListItemSmallValue = tvListItemSmallValue;
    this.viewListItemSmallDivider = viewListItemSmallDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallKeyEllipsizedValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallKeyEllipsizedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation and the view is added manually, so the returned
    // binding's root is the RelativeLayout, not the parent. Passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_small_key_ellipsized_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallKeyEllipsizedValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first view not found; id still holds that
    // view's id, so getResourceName names it in the exception.
    missingId: {
      id = R.id.tvListItemSmallKey;
      CustomFontTextView tvListItemSmallKey = rootView.findViewById(id);
      if (tvListItemSmallKey == null) {
        break missingId;
      }

      id = R.id.tvListItemSmallValue;
      CustomFontTextView tvListItemSmallValue = rootView.findViewById(id);
      if (tvListItemSmallValue == null) {
        break missingId;
      }

      id = R.id.viewListItemSmallDivider;
      View viewListItemSmallDivider = rootView.findViewById(id);
      if (viewListItemSmallDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree with a different root type
      // throws ClassCastException.
      return new ListItemSmallKeyEllipsizedValueBinding((RelativeLayout) rootView,
          tvListItemSmallKey, tvListItemSmallValue, viewListItemSmallDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
