/*
 * Turns the database-ammunition part of a ballistic calibration state into a flat, immutable view
 * state for the calibration screen. The companion's create function reads the selected ammunition
 * and its optional values, builds one input item per value, and replaces any missing value with an
 * invisible item. The view gets non-null fields to bind. Which of the two ballistic-coefficient
 * inputs is visible, and which toggle side is selected, both follow the state's calculation model.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.database

import com.pelberio.drsconfigurator.R
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalPairInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalPairInputViewItem
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

/**
 * selectedAmmunitionText is null when no ammunition is selected; every input field is non-null
 * because create substitutes invisible items.
 */
data class DatabaseAmmunitionCalibrationViewItem(
    val selectedAmmunitionText: String?,
    val bulletWeight: DecimalPairInputViewItem,
    val muzzleVelocity: DecimalInputViewItem,
    val ballisticCoefficient: DecimalInputViewItem,
    val ballisticCoefficientG7: DecimalInputViewItem,
    val isExpertModeButtonEnabled: Boolean,
    val isExpertModeButtonShown: Boolean,
    val calculationModelToggle: ToggleButtonViewItem,
    val isTransferToHandloadButtonShown: Boolean,
) {

    companion object {
        fun create(
            ballisticCalibrationState: BallisticCalibrationState,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): DatabaseAmmunitionCalibrationViewItem {
            // Every field below is read from this sub-state, except the calculation model, which
            // comes from the outer calibration state.
            val databaseAmmunitionState = ballisticCalibrationState.databaseAmmunition

            val selectedAmmunitionString = databaseAmmunitionState.ammunition?.let {
                it.toDisplayText(measurementSystem, resourceProvider)
            }

            // Bullet weight is built with isEnabled = false, so it is display-only. The muzzle
            // velocity item is not given that flag and stays editable.
            val bulletWeightItem = databaseAmmunitionState.values?.bulletWeight?.let { bulletWeight ->
                bulletWeight.toDecimalPairInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL.asResourceString(resourceProvider),
                    resourceProvider,
                    isEnabled = false
                )
            }

            val muzzleVelocityItem = databaseAmmunitionState.values?.muzzleVelocity?.let { muzzleVelocity ->
                muzzleVelocity.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL.asResourceString(resourceProvider),
                    measurementSystem, resourceProvider
                )
            }

            // The G1 and G7 items are both built whenever their values exist, and both use the
            // same label. Only the one matching the current calculation model is visible, so
            // switching models flips visibility without losing the other value.
            val bcItem = databaseAmmunitionState.values?.ballisticCoefficients?.g1?.let { bc ->
                bc.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL.asResourceString(resourceProvider),
                    resourceProvider,
                    isVisible = ballisticCalibrationState.calculationModel == CalculationModel.G1
                )
            }

            val bcG7Item = databaseAmmunitionState.values?.ballisticCoefficients?.g7?.let { bc ->
                bc.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL.asResourceString(resourceProvider),
                    resourceProvider,
                    isVisible = ballisticCalibrationState.calculationModel == CalculationModel.G7
                )
            }

            // With no values at all this falls back to false, so the expert-mode button is
            // disabled rather than failing.
            val isExpertModeEnabled =
                databaseAmmunitionState.values?.isValidForBallisticCoefficientCalculation(measurementSystem) ?: false

            val bcLabel = R.string.PRODUCT_CONFIGURATION_AMMUNITION_G1_LABEL.asResourceString(resourceProvider)
            val bcG7Label = R.string.PRODUCT_CONFIGURATION_AMMUNITION_G7_LABEL.asResourceString(resourceProvider)
            // Any model other than G1 selects SECOND. For example, G1 gives FIRST and G7 gives
            // SECOND, which matches the label order below.
            val toggleState =
                if (ballisticCalibrationState.calculationModel == CalculationModel.G1) ToggleButtonType.FIRST else ToggleButtonType.SECOND

            // Both the expert-mode button and the transfer-to-handload button are shown only when
            // ammunition is assigned. Whether the expert-mode button is enabled depends separately
            // on the values' validity.
            return DatabaseAmmunitionCalibrationViewItem(
                selectedAmmunitionString,
                bulletWeight = bulletWeightItem ?: DecimalPairInputViewItem.invisible(),
                muzzleVelocity = muzzleVelocityItem ?: DecimalInputViewItem.invisible(),
                ballisticCoefficient = bcItem ?: DecimalInputViewItem.invisible(),
                ballisticCoefficientG7 = bcG7Item ?: DecimalInputViewItem.invisible(),
                isExpertModeButtonEnabled = isExpertModeEnabled,
                isExpertModeButtonShown = databaseAmmunitionState.hasAssignedAmmunition,
                calculationModelToggle = ToggleButtonViewItem(
                    bcLabel,
                    bcG7Label,
                    toggleState
                ),
                isTransferToHandloadButtonShown = databaseAmmunitionState.hasAssignedAmmunition
            )
        }
    }
}
