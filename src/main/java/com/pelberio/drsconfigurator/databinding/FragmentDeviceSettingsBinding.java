/*
 * View binding for the fragment_device_settings layout: a LinearLayout root holding one required
 * CustomGridLayout, settingsGrid. inflate always inflates unattached, adds the root to parent only
 * when asked, and passes it to bind. bind looks the grid up by id and throws an exception naming
 * the id if the grid is absent.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.base.gridlayout.CustomGridLayout;

public final class FragmentDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridLayout settingsGrid;

  private FragmentDeviceSettingsBinding(@NonNull LinearLayout rootView, @NonNull CustomGridLayout settingsGrid) {
    this.rootView = rootView;
    this.settingsGrid = settingsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so the code after the block can report which id was missing.
    missingId: {
      id = R.id.settingsGrid;
      CustomGridLayout settingsGrid = ViewBindings.findChildViewById(rootView, id);
      if (settingsGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException.
      return new FragmentDeviceSettingsBinding((LinearLayout) rootView, settingsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
