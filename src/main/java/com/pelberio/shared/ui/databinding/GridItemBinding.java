/*
 * Binds the grid_item layout, whose RelativeLayout root contains a container and a divider. bind
 * requires both children to be present. The root is cast rather than looked up and is stored
 * twice, as rootView and as the public field root.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.ui.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as plain View, so findViewById accepts any view class under the ID divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout root;

  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View divider, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing true with a null parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the ID that was missing.
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // root is the root view itself, not a lookup, so it can never be the missing ID.
      RelativeLayout root = (RelativeLayout) rootView;

      return new GridItemBinding((RelativeLayout) rootView, container, divider, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
