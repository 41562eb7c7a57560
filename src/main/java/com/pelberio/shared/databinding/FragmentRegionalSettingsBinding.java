/*
 * Gives typed access to the regional settings layout: a LinearLayout root with a toolbar, a
 * section title and a measurement system toggle inside a FrameLayout. inflate inflates the layout
 * without attaching, adds it to the parent if asked, and hands the root to bind. bind looks up the
 * four views and builds the binding.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

public final class FragmentRegionalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llMeasurementSystemButtons;

  @NonNull
  public final ToggleButton measurementSystemToggle;

  @NonNull
  public final CustomFontTextView sectionTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRegionalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llMeasurementSystemButtons,
      @NonNull ToggleButton measurementSystemToggle, @NonNull CustomFontTextView sectionTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llMeasurementSystemButtons = llMeasurementSystemButtons;
    this.measurementSystemToggle = measurementSystemToggle;
    this.sectionTitle = sectionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_regional_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, and id is updated before each lookup. The first
    // missing view's ID is therefore the one named in the exception, and later views are not
    // checked.
    missingId: {
      id = R.id.llMeasurementSystemButtons;
      FrameLayout llMeasurementSystemButtons = rootView.findViewById(id);
      if (llMeasurementSystemButtons == null) {
        break missingId;
      }

      id = R.id.measurementSystemToggle;
      ToggleButton measurementSystemToggle = rootView.findViewById(id);
      if (measurementSystemToggle == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      CustomFontTextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentRegionalSettingsBinding((LinearLayout) rootView,
          llMeasurementSystemButtons, measurementSystemToggle, sectionTitle, toolbar);
    }
    // Reached only through break missingId; the message carries the resource name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
