/*
 * Gives typed access to the divider, wrapper and title views of the list_item_only_title layout,
 * either by inflating it or by wrapping an already inflated view; bind looks up each view by id
 * and fails with the resource name of the first one not found.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout listItemWrapper;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ListItemOnlyTitleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout listItemWrapper, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listItemWrapper = listItemWrapper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the
    // inflated layout itself. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnlyTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id naming the view that
    // was not found, and the exception message reports it.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listItemWrapper;
      RelativeLayout listItemWrapper = rootView.findViewById(id);
      if (listItemWrapper == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemOnlyTitleBinding((LinearLayout) rootView, divider, listItemWrapper,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
