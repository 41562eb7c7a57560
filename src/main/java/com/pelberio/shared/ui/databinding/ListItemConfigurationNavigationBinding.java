/*
 * Binds the list_item_configuration_navigation layout, a RelativeLayout root holding a title, a
 * value text, an icon, a warning icon, a divider and two inner containers. Callers get it through
 * inflate, or by handing an existing view to bind. bind looks up all seven children in
 * alphabetical field order and returns a binding only when every one is found. The first absent ID
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.pelberio.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.ui.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class ListItemConfigurationNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Declared as CustomFontTextView, so the view with ID etValue must be that type or a subclass;
   * otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final CustomFontTextView etValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llValues;

  /**
   * An inner RelativeLayout found by ID, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final TintableImageView warningIcon;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once built.
   */
  private ListItemConfigurationNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull CustomFontTextView etValue, @NonNull ImageView icon,
      @NonNull LinearLayout llValues, @NonNull RelativeLayout rlListItem,
      @NonNull CustomFontTextView tvTitle, @NonNull TintableImageView warningIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.etValue = etValue;
    this.icon = icon;
    this.llValues = llValues;
    this.rlListItem = rlListItem;
    this.tvTitle = tvTitle;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConfigurationNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConfigurationNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below, so the return
    // value is the inflated RelativeLayout rather than the parent, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_configuration_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConfigurationNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etValue;
      CustomFontTextView etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // icon is a plain ImageView while warningIcon is a TintableImageView. Each lookup's declared
      // type must match the view the layout defines under that ID.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llValues;
      LinearLayout llValues = rootView.findViewById(id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.rlListItem;
      RelativeLayout rlListItem = rootView.findViewById(id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      TintableImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      return new ListItemConfigurationNavigationBinding((RelativeLayout) rootView, divider, etValue,
          icon, llValues, rlListItem, tvTitle, warningIcon);
    }
    // getResourceName returns the package:type/entry form, so the message identifies both the
    // package and the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
