/*
 * Binds a relative-layout screen with a container, a result text view, an included checkbox list
 * item and a decimal list item. The inflate overloads inflate the layout detached and then
 * delegate to bind. bind looks up the four required views in a fixed order and throws at the first
 * absent one, so every field of a constructed binding is non-null. The included checkbox item is
 * exposed as its own ListItemCheckboxBinding, built from the view found under its id.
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
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentConfigZeroRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llZeroRange;

  @NonNull
  public final CustomFontTextView tvResult;

  @NonNull
  public final ListItemCheckboxBinding vwGEE;

  @NonNull
  public final DecimalListItemLayout vwZeroRange;

  private FragmentConfigZeroRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llZeroRange, @NonNull CustomFontTextView tvResult,
      @NonNull ListItemCheckboxBinding vwGEE, @NonNull DecimalListItemLayout vwZeroRange) {
    this.rootView = rootView;
    this.llZeroRange = llZeroRange;
    this.tvResult = tvResult;
    this.vwGEE = vwGEE;
    this.vwZeroRange = vwZeroRange;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigZeroRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigZeroRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root.
    // The optional attach step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_config_zero_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigZeroRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llZeroRange;
      LinearLayout llZeroRange = rootView.findViewById(id);
      if (llZeroRange == null) {
        break missingId;
      }

      id = R.id.tvResult;
      CustomFontTextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.vwGEE;
      View vwGEE = rootView.findViewById(id);
      if (vwGEE == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding only after the null check. The field
      // then gives typed access to the included item's children instead of a bare View.
      ListItemCheckboxBinding binding_vwGEE = ListItemCheckboxBinding.bind(vwGEE);

      id = R.id.vwZeroRange;
      DecimalListItemLayout vwZeroRange = rootView.findViewById(id);
      if (vwZeroRange == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentConfigZeroRangeBinding((RelativeLayout) rootView, llZeroRange, tvResult,
          binding_vwGEE, vwZeroRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
