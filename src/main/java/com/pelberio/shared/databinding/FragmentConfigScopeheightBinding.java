/*
 * Binds a scroll-view layout that holds a container and a decimal list item, and exposes both as
 * typed fields. Every inflate overload ends in bind, which can also be called on a root that is
 * already inflated. bind looks up each required view by id and throws at the first absent one, so
 * a constructed binding never holds a null view.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;

public final class FragmentConfigScopeheightBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fmConfigScopeHeight;

  @NonNull
  public final DecimalListItemLayout vwScopeHeight;

  private FragmentConfigScopeheightBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fmConfigScopeHeight, @NonNull DecimalListItemLayout vwScopeHeight) {
    this.rootView = rootView;
    this.fmConfigScopeHeight = fmConfigScopeHeight;
    this.vwScopeHeight = vwScopeHeight;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigScopeheightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigScopeheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself rather than
    // the parent, so bind gets the right view. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config_scopeheight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigScopeheightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fmConfigScopeHeight;
      LinearLayout fmConfigScopeHeight = rootView.findViewById(id);
      if (fmConfigScopeHeight == null) {
        break missingId;
      }

      id = R.id.vwScopeHeight;
      DecimalListItemLayout vwScopeHeight = rootView.findViewById(id);
      if (vwScopeHeight == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentConfigScopeheightBinding((ScrollView) rootView, fmConfigScopeHeight,
          vwScopeHeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
