/*
 * Gives typed access to the result configuration layout, a LinearLayout root with one child looked
 * up by ID. inflate creates the layout unattached, adds it to the parent when asked and passes it
 * to bind.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;

public final class FragmentResultConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View; the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View llResultScreenConfigurationList;

  private FragmentResultConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull View llResultScreenConfigurationList) {
    this.rootView = rootView;
    this.llResultScreenConfigurationList = llResultScreenConfigurationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_result_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llResultScreenConfigurationList;
      // A missing view breaks to the error path, which throws NullPointerException naming the ID.
      // A root that is not a LinearLayout fails the cast below instead.
      View llResultScreenConfigurationList = rootView.findViewById(id);
      if (llResultScreenConfigurationList == null) {
        break missingId;
      }

      return new FragmentResultConfigurationBinding((LinearLayout) rootView,
          llResultScreenConfigurationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
