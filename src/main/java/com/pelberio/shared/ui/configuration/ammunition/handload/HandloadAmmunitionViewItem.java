/*
 * Turns a HandloadAmmunitionState into a view model ready to render. from() pairs each input state
 * with its label string and its change listener, and evaluates the state's queries once into plain
 * boolean flags. It reads the state without changing it and keeps no reference to it, so every new
 * state needs a new view item. Listeners are passed through as given, so edits reach the caller's
 * handlers.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.input.TextInputViewItem;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class HandloadAmmunitionViewItem {

    /**
     * Copied from state.isConfirmationEnabled(), which is the isValid() check, so it is false
     * until the state has both a configuration and ammunition.
     */
    public final boolean isConfirmationEnabled;
    public final TextInputViewItem manufacturer;
    public final TextInputViewItem caliber;
    public final TextInputViewItem bulletName;
    public final TwoValueMeasurementInputViewItem bulletWeight;
    public final MeasurementInputViewItem muzzleVelocity;
    public final MeasurementInputViewItem ballisticCoefficient;
    public final MeasurementInputViewItem ballisticCoefficientG7;
    /**
     * Taken from state.isExpertModeEnabled() at the time from() ran.
     */
    public final boolean isExpertModeButtonEnabled;
    /**
     * False when the state has no configuration, and also when any model other than G7 is
     * selected.
     */
    public final boolean isG7ModeSelected;

    /**
     * Labels are resolved through the resource provider passed here, not through the one inside
     * the state.
     */
    public static HandloadAmmunitionViewItem from(final HandloadAmmunitionState state,
                                                  final InputViewItem.Listener onManufacturerChanged,
                                                  final InputViewItem.Listener onCaliberChanged,
                                                  final InputViewItem.Listener onBulletNameChanged,
                                                  final TwoValueMeasurementInputViewItem.Listener onBulletWeightChanged,
                                                  final InputViewItem.Listener onMuzzleVelocityChanged,
                                                  final InputViewItem.Listener onBallisticCoefficientChanged,
                                                  final InputViewItem.Listener onBallisticCoefficientG7Changed,
                                                  final ResourceProvider resourceProvider) {
        // The manufacturer, caliber, bullet name, velocity and both coefficient listeners share
        // the InputViewItem.Listener type, so passing two of them in the wrong order still
        // compiles; only parameter position ties each listener to its field.
        final TextInputViewItem manufacturer = TextInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_MANUFACTURER_LABEL),
                state.manufacturer,
                onManufacturerChanged);
        final TextInputViewItem caliber = TextInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_CALIBER_LABEL),
                state.caliber,
                onCaliberChanged);
        final TextInputViewItem bulletName = TextInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_BULLET_NAME_LABEL),
                state.bulletName,
                onBulletNameChanged);
        // Bullet weight is the only item with its own listener type, matching its two-value state.
        final TwoValueMeasurementInputViewItem bulletWeight =
                TwoValueMeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL),
                        state.bulletWeight,
                        onBulletWeightChanged);
        final MeasurementInputViewItem muzzleVelocity =
                MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL),
                        state.muzzleVelocity,
                        onMuzzleVelocityChanged);
        final MeasurementInputViewItem ballisticCoefficient =
                MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        state.ballisticCoefficient,
                        onBallisticCoefficientChanged);
        // Both coefficient items use the same BC label and differ only in the state and listener
        // bound to them; isG7ModeSelected reports which model the configuration uses.
        final MeasurementInputViewItem ballisticCoefficientG7 =
                MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        state.ballisticCoefficientG7,
                        onBallisticCoefficientG7Changed);
        boolean isG7ModeSelected = state.isG7CalculationModelSelected();

        // The flags are snapshots taken here and do not follow later changes to the state.
        return new HandloadAmmunitionViewItem(state.isConfirmationEnabled(), manufacturer, caliber, bulletName, bulletWeight, muzzleVelocity,
                ballisticCoefficient, ballisticCoefficientG7, state.isExpertModeEnabled(), isG7ModeSelected);
    }

    /**
     * Private, so instances come only from from().
     */
    private HandloadAmmunitionViewItem(final boolean isConfirmationEnabled,
                                       final TextInputViewItem manufacturer,
                                       final TextInputViewItem caliber,
                                       final TextInputViewItem bulletName,
                                       final TwoValueMeasurementInputViewItem bulletWeight,
                                       final MeasurementInputViewItem muzzleVelocity,
                                       final MeasurementInputViewItem ballisticCoefficient,
                                       final MeasurementInputViewItem ballisticCoefficientG7,
                                       final boolean isExpertModeButtonEnabled,
                                       final boolean isG7ModeSelected) {
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.isExpertModeButtonEnabled = isExpertModeButtonEnabled;
        this.isG7ModeSelected = isG7ModeSelected;
    }


    /**
     * Prints the three flags first, then puts each input item on its own line.
     */
    @Override
    public String toString() {
        return "HandloadAmmunitionViewItem{" +
                "isConfirmationEnabled=" + isConfirmationEnabled +
                ", isExpertModeButtonEnabled=" + isExpertModeButtonEnabled +
                ", isG7ModeSelected=" + isG7ModeSelected +
                ", \nmanufacturer=" + manufacturer +
                ", \ncaliber=" + caliber +
                ", \nbulletName=" + bulletName +
                ", \nbulletWeight=" + bulletWeight +
                ", \nmuzzleVelocity=" + muzzleVelocity +
                ", \nballisticCoefficient=" + ballisticCoefficient +
                ", \nballisticCoefficientG7=" + ballisticCoefficientG7 +
                '}';
    }
}
