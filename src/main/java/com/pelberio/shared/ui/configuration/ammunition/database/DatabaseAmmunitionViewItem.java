/*
 * Flattens a DatabaseAmmunitionState into the read-only values an ammunition screen binds to:
 * labelled input items, display text, and flags for visibility and enabling. The from method is
 * the only way to build one, and it derives every field from the state's optional selection. With
 * nothing selected, every input is an invisible placeholder, the text is null, the flags are
 * false, and only the selection prompt is shown. The listeners passed in are attached to the
 * muzzle-velocity and both coefficient inputs.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class DatabaseAmmunitionViewItem {

    /**
     * Copies DatabaseAmmunitionState.isConfirmationEnabled as it was when this item was built.
     */
    public final boolean isConfirmationEnabled;
    /**
     * Display text of the selected ammunition proxy, or null when there is no selection or the
     * selection has no ammunition proxy yet.
     */
    public final String ammunitionText;
    /**
     * True only when no selection exists, the opposite of isExpertModeButtonShown and
     * isTransferToHandloadButtonShown.
     */
    public final boolean isAmmunitionSelectionTextShown;
    public final TwoValueMeasurementInputViewItem bulletWeight;
    public final MeasurementInputViewItem muzzleVelocity;
    public final MeasurementInputViewItem ballisticCoefficient;
    /**
     * Uses the same BC label as ballisticCoefficient. The two are told apart by the enabled state
     * set in SelectedDatabaseAmmunitionState and by isG7ModeSelected.
     */
    public final MeasurementInputViewItem ballisticCoefficientG7;
    public final boolean isExpertModeButtonEnabled;
    public final boolean isExpertModeButtonShown;
    public final boolean isG7ModeSelected;
    public final boolean isTransferToHandloadButtonShown;

    public static DatabaseAmmunitionViewItem from(
            DatabaseAmmunitionState state,
            InputViewItem.Listener muzzleVelocityListener,
            InputViewItem.Listener ballisticCoefficientListener,
            InputViewItem.Listener ballisticCoefficientListenerG7,
            ResourceProvider resourceProvider
    ) {
        Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState =
                state.selectedDatabaseAmmunitionState;
        // Bullet weight passes null where the other inputs pass a listener. Without a selection an
        // invisible placeholder is used.
        TwoValueMeasurementInputViewItem bulletWeight = selectedDatabaseAmmunitionState
                .map(selectedAmmunition -> TwoValueMeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL),
                        selectedAmmunition.bulletWeight,
                        null
                ))
                .getOrDefault(TwoValueMeasurementInputViewItem.invisible());
        MeasurementInputViewItem muzzleVelocity = selectedDatabaseAmmunitionState.map(selectedAmmunition ->
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL),
                        selectedAmmunition.muzzleVelocity,
                        muzzleVelocityListener
                ))
                .getOrDefault(MeasurementInputViewItem.invisible());
        MeasurementInputViewItem ballisticCoefficient = selectedDatabaseAmmunitionState.map(selectedAmmunition ->
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        selectedAmmunition.ballisticCoefficient,
                        ballisticCoefficientListener
                ))
                .getOrDefault(MeasurementInputViewItem.invisible());
        MeasurementInputViewItem ballisticCoefficientG7 = selectedDatabaseAmmunitionState.map(selectedAmmunition ->
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        selectedAmmunition.ballisticCoefficientG7,
                        ballisticCoefficientListenerG7
                ))
                .getOrDefault(MeasurementInputViewItem.invisible());
        // flatMap is needed because the selection itself holds an Optional proxy; if either level
        // is empty the result is null.
        String ammunitionText = selectedDatabaseAmmunitionState
                .flatMap(selectedAmmunitionState -> selectedAmmunitionState.selectedAmmunition)
                .map(AmmunitionProxy::getDisplayText)
                .getOrNull();
        // The prompt to pick an ammunition appears only until a selection exists.
        boolean isAmmunitionSelectionTextShown = !selectedDatabaseAmmunitionState.hasValue();
        // getOrDefault yields a boxed Boolean, which is unboxed when passed to the constructor. It
        // is false without a selection, or when the configuration lacks any part that
        // isExpertModeEnabled requires.
        Boolean navigationButtonEnabled = selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isExpertModeEnabled)
                .getOrDefault(false);
        // The expert-mode and transfer buttons are shown whenever a selection exists, but expert
        // mode is enabled only when isExpertModeEnabled also holds.
        boolean navigationButtonShown = selectedDatabaseAmmunitionState.hasValue();
        boolean isG7ModeSelected = selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isG7CalculationModelSelected)
                .getOrDefault(false);
        boolean isTransferToHandloadButtonShown = selectedDatabaseAmmunitionState.hasValue();

        // Arguments must follow the constructor's order: navigationButtonEnabled and
        // navigationButtonShown fill isExpertModeButtonEnabled and isExpertModeButtonShown.
        return new DatabaseAmmunitionViewItem(
                state.isConfirmationEnabled(),
                ammunitionText,
                isAmmunitionSelectionTextShown,
                bulletWeight,
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                navigationButtonEnabled,
                navigationButtonShown,
                isG7ModeSelected,
                isTransferToHandloadButtonShown
        );
    }

    /**
     * Private, so every instance comes from from and all its flags derive from one state.
     */
    private DatabaseAmmunitionViewItem(
            boolean isConfirmationEnabled,
            String ammunitionText,
            boolean isAmmunitionSelectionTextShown,
            TwoValueMeasurementInputViewItem bulletWeight,
            MeasurementInputViewItem muzzleVelocity,
            MeasurementInputViewItem ballisticCoefficient,
            MeasurementInputViewItem ballisticCoefficientG7,
            boolean isExpertModeButtonEnabled,
            boolean isExpertModeButtonShown,
            boolean isG7ModeSelected,
            boolean isTransferToHandloadButtonShown
    ) {
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.ammunitionText = ammunitionText;
        this.isAmmunitionSelectionTextShown = isAmmunitionSelectionTextShown;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.isExpertModeButtonEnabled = isExpertModeButtonEnabled;
        this.isExpertModeButtonShown = isExpertModeButtonShown;
        this.isG7ModeSelected = isG7ModeSelected;
        this.isTransferToHandloadButtonShown = isTransferToHandloadButtonShown;
    }

    /**
     * Puts the scalar flags on one line and each input item on its own line, relying on those
     * items' own toString.
     */
    @Override
    public String toString() {
        return "DatabaseAmmunitionViewItem{" +
                "isConfirmationEnabled=" + isConfirmationEnabled +
                ", ammunitionText='" + ammunitionText + '\'' +
                ", isAmmunitionSelectionTextShown=" + isAmmunitionSelectionTextShown +
                ", isExpertModeButtonEnabled=" + isExpertModeButtonEnabled +
                ", isExpertModeButtonShown=" + isExpertModeButtonShown +
                ", isG7ModeSelected=" + isG7ModeSelected +
                ", isTransferToHandloadButtonShown=" + isTransferToHandloadButtonShown +
                ", \nbulletWeight=" + bulletWeight +
                ", \nmuzzleVelocity=" + muzzleVelocity +
                ", \nballisticCoefficient=" + ballisticCoefficient +
                ", \nballisticCoefficientG7=" + ballisticCoefficientG7 +
                '}';
    }
}
