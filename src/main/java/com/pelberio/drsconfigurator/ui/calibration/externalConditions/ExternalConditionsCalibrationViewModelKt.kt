/*
 * Builds the decimal input view items for sea level and temperature. Both functions pass the
 * measurement system and resource provider straight to `toDecimalInputViewItem` and differ only in
 * the localized title. `@file:JvmName` fixes the name of the JVM class that holds these top-level
 * functions.
 */
@file:JvmName("ExternalConditionsCalibrationViewModelKt")

package com.pelberio.drsconfigurator.ui.calibration.externalConditions

import com.pelberio.drsconfigurator.R
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.SeaLevel
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.DecimalInputViewItem
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem

/**
 * Unit handling and formatting for the value come from `toDecimalInputViewItem`; this function
 * only supplies the sea-level label.
 */
fun SeaLevel.toInputViewItem(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): DecimalInputViewItem = toDecimalInputViewItem(
    title = R.string.PRODUCT_CONFIGURATION_CONDITIONS_SEA_LEVEL_LABEL.asResourceString(resourceProvider),
    measurementSystem = measurementSystem,
    resourceProvider = resourceProvider
)

/**
 * Same as the sea-level builder except for the temperature label, so a change to one usually needs
 * the same change in the other.
 */
fun Temperature.toInputViewItem(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): DecimalInputViewItem = toDecimalInputViewItem(
    title = R.string.PRODUCT_CONFIGURATION_CONDITIONS_TEMPERATURE_LABEL.asResourceString(resourceProvider),
    measurementSystem = measurementSystem,
    resourceProvider = resourceProvider
)
