/*
 * Binds the conditions fragment layout: a ScrollView root holding a LinearLayout and four decimal
 * list items. inflate creates the root and passes it to bind. bind finds each child by ID in a
 * fixed order and then either builds the binding or throws, naming the first view it could not
 * find.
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

public final class FragmentConfigConditionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final DecimalListItemLayout vwAirHumidity;

  @NonNull
  public final DecimalListItemLayout vwAirPressure;

  @NonNull
  public final DecimalListItemLayout vwSeaLevel;

  @NonNull
  public final DecimalListItemLayout vwTemperature;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private FragmentConfigConditionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llConditions, @NonNull DecimalListItemLayout vwAirHumidity,
      @NonNull DecimalListItemLayout vwAirPressure, @NonNull DecimalListItemLayout vwSeaLevel,
      @NonNull DecimalListItemLayout vwTemperature) {
    this.rootView = rootView;
    this.llConditions = llConditions;
    this.vwAirHumidity = vwAirHumidity;
    this.vwAirPressure = vwAirPressure;
    this.vwSeaLevel = vwSeaLevel;
    this.vwTemperature = vwTemperature;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added by hand afterwards so root stays the
    // inflated view, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_config_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigConditionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup leaves this labeled block early, with id holding the missing view's ID.
    missingId: {
      id = R.id.llConditions;
      LinearLayout llConditions = rootView.findViewById(id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.vwAirHumidity;
      DecimalListItemLayout vwAirHumidity = rootView.findViewById(id);
      if (vwAirHumidity == null) {
        break missingId;
      }

      id = R.id.vwAirPressure;
      DecimalListItemLayout vwAirPressure = rootView.findViewById(id);
      if (vwAirPressure == null) {
        break missingId;
      }

      id = R.id.vwSeaLevel;
      DecimalListItemLayout vwSeaLevel = rootView.findViewById(id);
      if (vwSeaLevel == null) {
        break missingId;
      }

      id = R.id.vwTemperature;
      DecimalListItemLayout vwTemperature = rootView.findViewById(id);
      if (vwTemperature == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a root of another type throws ClassCastException
      // even after every lookup succeeds.
      return new FragmentConfigConditionsBinding((ScrollView) rootView, llConditions, vwAirHumidity,
          vwAirPressure, vwSeaLevel, vwTemperature);
    }
    // The numeric ID is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
