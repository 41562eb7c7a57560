/*
 * Converts a zero range distance into a decimal input view item titled with the distance string,
 * for use when building the screen's view item. JvmName fixes the generated class name for Java
 * callers.
 */
@file:JvmName("ZeroRangeDistanceCalibrationViewModelKt")

package com.pelberio.drsconfigurator.ui.calibration.zeroRangeDistance

import com.pelberio.drsconfigurator.R
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.input.toDecimalInputViewItem

/**
 * The value, unit handling and formatting all come from toDecimalInputViewItem; only the title is
 * set here.
 */
fun ZeroRangeDistance.toInputViewItem(
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
) =
    toDecimalInputViewItem(
        title = R.string.PRODUCT_CONFIGURATION_TITLE_DISTANCE.asResourceString(resourceProvider),
        measurementSystem = measurementSystem,
        resourceProvider = resourceProvider
    )
