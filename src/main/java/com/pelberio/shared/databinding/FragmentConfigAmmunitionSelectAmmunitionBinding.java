/*
 * Looks up every required child of the select-ammunition fragment layout and holds each one in a
 * public final field. inflate creates the root first and then calls bind. Lookups run in a fixed
 * order inside a labeled block. The first view that is missing breaks out of the block, and the
 * method throws with that view's resource name. The root must be a RelativeLayout, because it is
 * cast to that type and also serves as rlSelectAmmunition.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentConfigAmmunitionSelectAmmunitionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout listItemWrapper;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlSelectAmmunition;

  @NonNull
  public final RecyclerView rvSelectAmmunitionItems;

  @NonNull
  public final CustomFontTextView selectAmmunitionSubTitle;

  @NonNull
  public final LinearLayout selectAmmunitionTitleWrapper;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentConfigAmmunitionSelectAmmunitionBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull RelativeLayout listItemWrapper,
      @NonNull RelativeLayout rlSelectAmmunition, @NonNull RecyclerView rvSelectAmmunitionItems,
      @NonNull CustomFontTextView selectAmmunitionSubTitle,
      @NonNull LinearLayout selectAmmunitionTitleWrapper) {
    this.rootView = rootView;
    this.divider = divider;
    this.listItemWrapper = listItemWrapper;
    this.rlSelectAmmunition = rlSelectAmmunition;
    this.rvSelectAmmunitionItems = rvSelectAmmunitionItems;
    this.selectAmmunitionSubTitle = selectAmmunitionSubTitle;
    this.selectAmmunitionTitleWrapper = selectAmmunitionTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigAmmunitionSelectAmmunitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigAmmunitionSelectAmmunitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params. The view is added by
    // hand afterwards so root stays the inflated view rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_config_ammunition_select_ammunition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigAmmunitionSelectAmmunitionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // break missingId jumps past the return to the error path, with id still set to the view that
    // was not found.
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

      // Taken from the root rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlSelectAmmunition = (RelativeLayout) rootView;

      id = R.id.rvSelectAmmunitionItems;
      RecyclerView rvSelectAmmunitionItems = rootView.findViewById(id);
      if (rvSelectAmmunitionItems == null) {
        break missingId;
      }

      id = R.id.selectAmmunitionSubTitle;
      CustomFontTextView selectAmmunitionSubTitle = rootView.findViewById(id);
      if (selectAmmunitionSubTitle == null) {
        break missingId;
      }

      id = R.id.selectAmmunitionTitleWrapper;
      LinearLayout selectAmmunitionTitleWrapper = rootView.findViewById(id);
      if (selectAmmunitionTitleWrapper == null) {
        break missingId;
      }

      return new FragmentConfigAmmunitionSelectAmmunitionBinding((RelativeLayout) rootView, divider,
          listItemWrapper, rlSelectAmmunition, rvSelectAmmunitionItems, selectAmmunitionSubTitle,
          selectAmmunitionTitleWrapper);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
