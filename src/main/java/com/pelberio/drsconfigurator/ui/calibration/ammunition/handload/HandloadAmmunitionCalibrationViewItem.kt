/*
 * Builds the display model of the handload ammunition calibration screen from the calibration
 * being edited. create reads the handload part of a BallisticCalibrationState and turns each
 * stored text and number into an input view item, with a label resolved through the
 * ResourceProvider. It derives from the calculation model which ballistic coefficient input is
 * visible and which toggle button is selected. Labels are resolved once, at creation, so a
 * language change needs a newly created item.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.handload

import com.pelberio.drsconfigurator.R
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.DecimalPairInputViewItem
import com.pelberio.shared.ui.viewComponents.input.TextInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalPairInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toTextInputViewItem
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

/**
 * Holds separate inputs for the G1 and G7 coefficients; both carry the same BC label, and only
 * their visibility tells them apart.
 */
data class HandloadAmmunitionCalibrationViewItem(
    val manufacturer: TextInputViewItem,
    val caliber: TextInputViewItem,
    val bulletName: TextInputViewItem,
    val bulletWeight: DecimalPairInputViewItem,
    val muzzleVelocity: DecimalInputViewItem,
    val ballisticCoefficient: DecimalInputViewItem,
    val ballisticCoefficientG7: DecimalInputViewItem,
    val isExpertModeButtonEnabled: Boolean,
    val calculationModelToggle: ToggleButtonViewItem
) {

    companion object {
        /**
         * measurementSystem goes to the muzzle velocity input and the expert-mode check. It does
         * not go to the bullet weight pair input, which receives only a label and the resource
         * provider.
         */
        fun create(
            ballisticCalibrationState: BallisticCalibrationState,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): HandloadAmmunitionCalibrationViewItem {
            // info supplies the three free-text fields, and configuredValues supplies the numeric
            // inputs.
            val handloadAmmunitionState = ballisticCalibrationState.handloadAmmunition
            val info = handloadAmmunitionState.info
            val values = handloadAmmunitionState.configuredValues
            // With G1, the G1 input is visible and the first toggle button is selected; with G7,
            // the G7 input is visible and the second button is selected. The toggle treats every
            // model other than G1 as the second button, while each coefficient input is visible
            // only for its own model.
            val calculationModel = ballisticCalibrationState.calculationModel

            // isExpertModeButtonEnabled is computed from handloadAmmunitionState.values, a
            // different property from the configuredValues used for the inputs, and is checked
            // against the current measurement system.
            return HandloadAmmunitionCalibrationViewItem(
                manufacturer = info.manufacturerName.toTextInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_MANUFACTURER_LABEL.asResourceString(resourceProvider)
                ),
                caliber = info.caliber.toTextInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_CALIBER_LABEL.asResourceString(resourceProvider)
                ),
                bulletName = info.name.toTextInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_BULLET_NAME_LABEL.asResourceString(resourceProvider)
                ),
                bulletWeight = values.bulletWeight.toDecimalPairInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL.asResourceString(resourceProvider),
                    resourceProvider
                ),
                muzzleVelocity = values.muzzleVelocity.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL.asResourceString(resourceProvider),
                    measurementSystem, resourceProvider
                ),
                ballisticCoefficient = values.ballisticCoefficients.g1.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL.asResourceString(resourceProvider),
                    resourceProvider,
                    isVisible = calculationModel == CalculationModel.G1
                ),
                ballisticCoefficientG7 = values.ballisticCoefficients.g7.toDecimalInputViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL.asResourceString(resourceProvider),
                    resourceProvider,
                    isVisible = calculationModel == CalculationModel.G7
                ),
                isExpertModeButtonEnabled = handloadAmmunitionState.values.isValidForBallisticCoefficientCalculation(measurementSystem),
                calculationModelToggle = ToggleButtonViewItem(
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_G1_LABEL.asResourceString(resourceProvider),
                    R.string.PRODUCT_CONFIGURATION_AMMUNITION_G7_LABEL.asResourceString(resourceProvider),
                    if (calculationModel == CalculationModel.G1) ToggleButtonType.FIRST else ToggleButtonType.SECOND
                )
            )
        }
    }
}
