/*
 * Gives typed access to the external-conditions layout, which has four decimal input items for air
 * humidity, air pressure, sea level and temperature. The items are final fields that the
 * constructor sets once, from views that a subclass finds in the inflated tree. The inflate
 * overloads create that tree from R.layout.fragment_config_external_conditions, and the bind
 * overloads wrap one that already exists. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;

public abstract class FragmentConfigExternalConditionsBinding extends ViewDataBinding {
  @NonNull
  public final DecimalInputListItem airHumidityInput;

  @NonNull
  public final DecimalInputListItem airPressureInput;

  @NonNull
  public final DecimalInputListItem seaLevelInput;

  @NonNull
  public final DecimalInputListItem temperatureInput;

  /**
   * The inputs arrive in alphabetical order, all of the same type, so a subclass that swaps two
   * arguments still compiles but binds the wrong fields.
   */
  protected FragmentConfigExternalConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecimalInputListItem airHumidityInput,
      DecimalInputListItem airPressureInput, DecimalInputListItem seaLevelInput,
      DecimalInputListItem temperatureInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airHumidityInput = airHumidityInput;
    this.airPressureInput = airPressureInput;
    this.seaLevelInput = seaLevelInput;
    this.temperatureInput = temperatureInput;
  }

  @NonNull
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigExternalConditionsBinding>inflateInternal(inflater, R.layout.fragment_config_external_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return ViewDataBinding.<FragmentConfigExternalConditionsBinding>inflateInternal(inflater, R.layout.fragment_config_external_conditions, null, false, component);
  }

  public static FragmentConfigExternalConditionsBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, such as a fragment's view; no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigExternalConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConfigExternalConditionsBinding)bind(component, view, R.layout.fragment_config_external_conditions);
  }
}
