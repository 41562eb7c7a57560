/*
 * Builds what the ammunition calibration screen shows from the current ballistic calibration
 * state. That is whether confirming is allowed, plus a two-button toggle with the database and
 * handload labels. All of it is derived in the companion factory, which reads the active
 * ammunition values, calculation model and active ammunition type, and the measurement system
 * passed in.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition

import com.pelberio.drsconfigurator.R
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

data class AmmunitionCalibrationViewItem(
    val isConfirmEnabled: Boolean,
    val activeAmmunitionToggle: ToggleButtonViewItem
) {
    companion object {
        /**
         * Confirm is enabled only when active ammunition values exist and pass isValid for the
         * current calculation model and measurement system. When activeAmmunitionValues is null,
         * the elvis yields false.
         */
        fun create(
            ballisticCalibrationState: BallisticCalibrationState,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): AmmunitionCalibrationViewItem = AmmunitionCalibrationViewItem(
            isConfirmEnabled = ballisticCalibrationState.activeAmmunitionValues?.isValid(
                ballisticCalibrationState.calculationModel,
                measurementSystem
            ) ?: false,
            activeAmmunitionToggle = ToggleButtonViewItem(
                firstButtonText = R.string.PRODUCT_CONFIGURATION_AMMUNITION_DATABASE_LABEL.asResourceString(resourceProvider),
                secondButtonText = R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_LABEL.asResourceString(resourceProvider),
                checkedToggleButton = when (ballisticCalibrationState.activeAmmunition) {
                    // The when has no else branch, so any new AmmunitionType must be mapped to a
                    // toggle side here before this compiles.
                    AmmunitionType.DATABASE -> ToggleButtonType.FIRST
                    AmmunitionType.HANDLOAD -> ToggleButtonType.SECOND
                }
            )
        )
    }
}
