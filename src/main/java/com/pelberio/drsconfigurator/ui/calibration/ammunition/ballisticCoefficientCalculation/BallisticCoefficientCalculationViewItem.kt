/*
 * Builds a display-ready model of the ballistic coefficient calculation form from the current
 * calculation state, the active measurement system and localized strings. The companion create
 * function reads the calculation input once and picks a title from the G1/G7 model. It then turns
 * each measured value into an input view item formatted for the measurement system. The selected
 * point-two type decides which fields are visible and enabled and which toggle button is checked,
 * so the velocity and elevation fields for point two never show at the same time. The input's own
 * validation decides whether confirming is enabled and which text the error dialog carries, while
 * the state alone decides whether that dialog is shown.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.BallisticCoefficientCalculationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.components.dialog.error.ErrorDialogViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

/**
 * Each field is a ready-to-render value. As a data class, two items built from equal values
 * compare equal, and copy can change a single field.
 */
data class BallisticCoefficientCalculationViewItem(
    val title: String,
    val isConfirmEnabled: Boolean,
    val velocityPointOne: DecimalInputViewItem,
    val velocityPointTwo: DecimalInputViewItem,
    val relativeElevationOffset: DecimalInputViewItem,
    val distanceBetweenMeasuringPoints: DecimalInputViewItem,
    val airPressure: DecimalInputViewItem,
    val temperature: DecimalInputViewItem,
    val referenceBallisticCoefficient: DecimalInputViewItem,
    val measurementPointTwoTypeToggle: ToggleButtonViewItem,
    val elevationInfoText: String?,
    val errorDialog: ErrorDialogViewItem
) {

    companion object {
        /**
         * Derives every field only from its three arguments. The casts to DecimalMeasurementValue
         * and DecimalValue assume the input holds those concrete types, and any other type throws
         * ClassCastException at the cast.
         */
        fun create(
            ballisticCoefficientCalculationState: BallisticCoefficientCalculationState,
            measurementSystem: MeasurementSystem,
            resourceProvider: ResourceProvider
        ): BallisticCoefficientCalculationViewItem {

            // The input is read once here and reused for every field below.
            val input = ballisticCoefficientCalculationState.ballisticCoefficientCalculationInput
            // The when is used as an expression without an else branch, so it must cover every
            // CalculationModel constant. Adding a constant stops this from compiling until it gets
            // a title.
            val title = when (input.calculationModel) {
                CalculationModel.G1 -> R.string.PRODUCT_CONFIGURATION_BC_G1_LABEL.asResourceString(resourceProvider)
                CalculationModel.G7 -> R.string.PRODUCT_CONFIGURATION_BC_G7_LABEL.asResourceString(resourceProvider)
            }
            // Point two is entered either as a velocity or as an elevation offset
            val isVelocityMeasurementType = (input.measurementPointTwoType != MeasurementPointTwoType.ELEVATION)
            // With VELOCITY, velocityPointTwo is visible and enabled, while
            // relativeElevationOffset and referenceBallisticCoefficient are hidden and disabled.
            // With ELEVATION it is the reverse. Both point-two fields share one title because only
            // one of them appears at a time. The reference coefficient is a plain DecimalValue, so
            // it is converted without a measurement system. elevationInfoText is always filled
            // here, even in velocity mode, although its type allows null.
            return BallisticCoefficientCalculationViewItem(
                title = title,
                isConfirmEnabled = input.isValid(measurementSystem),
                velocityPointOne = (input.muzzleVelocityPointOne as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_ONE_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider
                    ),
                velocityPointTwo = (input.muzzleVelocityPointTwo as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_POINT_TWO_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider,
                        isVisible = isVelocityMeasurementType,
                        isEnabled = isVelocityMeasurementType
                    ),
                relativeElevationOffset = (input.relativeElevationOffset as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_POINT_TWO_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider,
                        isVisible = isVelocityMeasurementType.not(),
                        isEnabled = isVelocityMeasurementType.not()
                    ),
                distanceBetweenMeasuringPoints = (input.distanceBetweenMeasuringPoints as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_DISTANCE_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider
                    ),
                airPressure = (input.airPressure as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_AIR_PRESSURE_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider
                    ),
                temperature = (input.temperature as DecimalMeasurementValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_TEMPERATURE_LABEL.asResourceString(
                            resourceProvider
                        ),
                        measurementSystem = measurementSystem,
                        resourceProvider = resourceProvider
                    ),
                referenceBallisticCoefficient = (input.referenceBallisticCoefficient as DecimalValue)
                    .toDecimalInputViewItem(
                        title = R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_REFERENCE_BC_LABEL.asResourceString(
                            resourceProvider
                        ),
                        resourceProvider = resourceProvider,
                        isVisible = isVelocityMeasurementType.not(),
                        isEnabled = isVelocityMeasurementType.not()
                    ),
                measurementPointTwoTypeToggle = ToggleButtonViewItem(
                    firstButtonText = resourceProvider.getString(
                        R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_TWO_LABEL
                    ),
                    secondButtonText = resourceProvider.getString(
                        R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_ELEVATION_POINT_TWO_LABEL
                    ),
                    checkedToggleButton = when (input.measurementPointTwoType) {
                        // This mapping mirrors isVelocityMeasurementType. FIRST carries the
                        // velocity label and SECOND the elevation label, so the checked button
                        // always matches the fields shown above.
                        MeasurementPointTwoType.VELOCITY -> ToggleButtonType.FIRST
                        MeasurementPointTwoType.ELEVATION -> ToggleButtonType.SECOND
                    }
                ),
                elevationInfoText = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_INFO_LABEL),
                errorDialog = ErrorDialogViewItem(
                    title = R.string.ALERT_TITLE_BC_CALCULATION.asResourceString(resourceProvider),
                    error = if (input.areVelocityPointsValid(measurementSystem).not()) {
                        // A failed velocity-point check takes priority, so its specific message
                        // replaces the generic one. For example, invalid velocity points with an
                        // otherwise valid input still show this text. The message is computed even
                        // when isShown is false.
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_VELOCITY_POINTS_ERROR)
                    } else {
                        // Whenever the velocity points pass their check, the dialog carries the
                        // general calculation error message instead.
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE)
                    },
                    isShown = ballisticCoefficientCalculationState.isErrorShown
                )
            )
        }
    }
}
