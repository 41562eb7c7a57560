/*
 * Wraps the handload ammunition layout, whose root is a ScrollView, with plain view binding rather
 * than data binding. inflate always inflates detached, adds the view to parent itself when asked,
 * and then hands it to bind. bind looks up each of the eleven required views by ID inside a
 * labeled block. The first one not found breaks out, and the method throws a NullPointerException
 * naming that view's resource. A returned binding therefore has every field non-null, and the
 * private constructor only stores what bind found.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem;
import com.pelberio.shared.ui.viewComponents.input.DecimalPairInputListItem;
import com.pelberio.shared.ui.viewComponents.input.TextInputListItem;
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButton;

public final class FragmentCalibrationHandloadAmmunitionBinding implements ViewBinding {
  /**
   * The hierarchy's top view, returned by getRoot; bind fills it by casting the given view to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DecimalInputListItem ballisticCoefficientG7Input;

  @NonNull
  public final DecimalInputListItem ballisticCoefficientInput;

  @NonNull
  public final LinearLayout ballisticCoefficientWrapper;

  @NonNull
  public final TextInputListItem bulletNameInput;

  @NonNull
  public final DecimalPairInputListItem bulletWeightInput;

  @NonNull
  public final ToggleButton calculationModelToggle;

  @NonNull
  public final TextInputListItem caliberInput;

  @NonNull
  public final CustomFontButton expertModeButton;

  @NonNull
  public final RelativeLayout expertModeWrapper;

  @NonNull
  public final TextInputListItem manufacturerInput;

  @NonNull
  public final DecimalInputListItem muzzleVelocityInput;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCalibrationHandloadAmmunitionBinding(@NonNull ScrollView rootView,
      @NonNull DecimalInputListItem ballisticCoefficientG7Input,
      @NonNull DecimalInputListItem ballisticCoefficientInput,
      @NonNull LinearLayout ballisticCoefficientWrapper, @NonNull TextInputListItem bulletNameInput,
      @NonNull DecimalPairInputListItem bulletWeightInput,
      @NonNull ToggleButton calculationModelToggle, @NonNull TextInputListItem caliberInput,
      @NonNull CustomFontButton expertModeButton, @NonNull RelativeLayout expertModeWrapper,
      @NonNull TextInputListItem manufacturerInput,
      @NonNull DecimalInputListItem muzzleVelocityInput) {
    this.rootView = rootView;
    this.ballisticCoefficientG7Input = ballisticCoefficientG7Input;
    this.ballisticCoefficientInput = ballisticCoefficientInput;
    this.ballisticCoefficientWrapper = ballisticCoefficientWrapper;
    this.bulletNameInput = bulletNameInput;
    this.bulletWeightInput = bulletWeightInput;
    this.calculationModelToggle = calculationModelToggle;
    this.caliberInput = caliberInput;
    this.expertModeButton = expertModeButton;
    this.expertModeWrapper = expertModeWrapper;
    this.manufacturerInput = manufacturerInput;
    this.muzzleVelocityInput = muzzleVelocityInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrationHandloadAmmunitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the view stays detached and ignores any parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrationHandloadAmmunitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the inflated
    // root itself rather than the parent. When attachToParent is true, parent must be non-null, or
    // addView on null throws.
    View root = inflater.inflate(R.layout.fragment_calibration_handload_ammunition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrationHandloadAmmunitionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, after a break, the error message can name the view
    // that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if caliberInput is absent, the
    // checks after it never run and the message names caliberInput.
    missingId: {
      id = R.id.ballisticCoefficientG7Input;
      DecimalInputListItem ballisticCoefficientG7Input = rootView.findViewById(id);
      if (ballisticCoefficientG7Input == null) {
        break missingId;
      }

      id = R.id.ballisticCoefficientInput;
      DecimalInputListItem ballisticCoefficientInput = rootView.findViewById(id);
      if (ballisticCoefficientInput == null) {
        break missingId;
      }

      id = R.id.ballisticCoefficientWrapper;
      LinearLayout ballisticCoefficientWrapper = rootView.findViewById(id);
      if (ballisticCoefficientWrapper == null) {
        break missingId;
      }

      id = R.id.bulletNameInput;
      TextInputListItem bulletNameInput = rootView.findViewById(id);
      if (bulletNameInput == null) {
        break missingId;
      }

      id = R.id.bulletWeightInput;
      DecimalPairInputListItem bulletWeightInput = rootView.findViewById(id);
      if (bulletWeightInput == null) {
        break missingId;
      }

      id = R.id.calculationModelToggle;
      ToggleButton calculationModelToggle = rootView.findViewById(id);
      if (calculationModelToggle == null) {
        break missingId;
      }

      id = R.id.caliberInput;
      TextInputListItem caliberInput = rootView.findViewById(id);
      if (caliberInput == null) {
        break missingId;
      }

      id = R.id.expertModeButton;
      CustomFontButton expertModeButton = rootView.findViewById(id);
      if (expertModeButton == null) {
        break missingId;
      }

      id = R.id.expertModeWrapper;
      RelativeLayout expertModeWrapper = rootView.findViewById(id);
      if (expertModeWrapper == null) {
        break missingId;
      }

      id = R.id.manufacturerInput;
      TextInputListItem manufacturerInput = rootView.findViewById(id);
      if (manufacturerInput == null) {
        break missingId;
      }

      id = R.id.muzzleVelocityInput;
      DecimalInputListItem muzzleVelocityInput = rootView.findViewById(id);
      if (muzzleVelocityInput == null) {
        break missingId;
      }

      // The cast requires rootView to be the ScrollView root; any other view type fails here with
      // ClassCastException.
      return new FragmentCalibrationHandloadAmmunitionBinding((ScrollView) rootView,
          ballisticCoefficientG7Input, ballisticCoefficientInput, ballisticCoefficientWrapper,
          bulletNameInput, bulletWeightInput, calculationModelToggle, caliberInput, expertModeButton,
          expertModeWrapper, manufacturerInput, muzzleVelocityInput);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // missing view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
