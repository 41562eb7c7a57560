/*
 * Builds one-line summary strings for ammunition, bullet weight, external conditions and zero
 * range distance. Each builder gathers the per-value texts into a list, drops the null or empty
 * parts and joins the rest with a middle-dot separator. The ammunition and bullet-weight builders
 * fall back to a localized placeholder when no part remains. The conditions and distance builders
 * have no fallback and can return an empty string.
 */
package com.pelberio.shared.ui.values

import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionInfo
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.ZeroRangeDistanceCalculation
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * Result display
 **/

fun AmmunitionInfo.toDisplayText(resourceProvider: ResourceProvider): String =
    listOf(manufacturerName, caliber, name).filterNot { it.isNullOrEmpty() }
        .ifEmpty { listOf(resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER)) }
        .joinToString(" \u00b7 ")

/**
 * The ammunition text comes first and the weight text second. If only one of them is non-empty, it
 * appears alone with no separator. If both are empty, the result is just the placeholder.
 */
fun Ammunition.toDisplayText(measurementSystem: MeasurementSystem, resourceProvider: ResourceProvider) =
    listOf(toDisplayText(resourceProvider), bulletWeight.toDisplayText(measurementSystem, resourceProvider))
        .filterNot { it.isNullOrEmpty() }
        .ifEmpty { listOf(resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER)) }
        .joinToString(" \u00b7 ")

/**
 * The ammunition name is placed before the weight. A null ammunitionInfo or a null or empty name
 * leaves only the weight text.
 */
fun BulletWeight.toDisplayText(
    ammunitionInfo: AmmunitionInfo?,
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
): String = listOf(
    ammunitionInfo?.name,
    toDisplayText(measurementSystem, resourceProvider)
)
    .filterNot { it.isNullOrEmpty() }
    .ifEmpty { listOf(resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER)) }
    .joinToString(" \u00b7 ")

/**
 * With the flag set, only sea level and temperature are shown. Otherwise air pressure and humidity
 * sit between them. Empty parts are filtered out, and with no placeholder the result may be an
 * empty string.
 */
fun ExternalConditions.toDisplayText(
    seaLevelAndTemperatureOnly: Boolean,
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
) = (if (seaLevelAndTemperatureOnly) {
    listOf(
        seaLevel.toDisplayText(measurementSystem, resourceProvider),
        temperature.toDisplayText(measurementSystem, resourceProvider)
    )
} else {
    listOf(
        seaLevel.toDisplayText(measurementSystem, resourceProvider),
        airPressure.toDisplayText(measurementSystem, resourceProvider),
        humidity.toDisplayText(resourceProvider),
        temperature.toDisplayText(measurementSystem, resourceProvider)
    )
})
    .filter { it.isNotEmpty() }
    .joinToString(" \u00b7 ")

/**
 * When the activation text is hidden, an empty string stands in its place. The filter then removes
 * it, so no trailing separator is left.
 */
fun ZeroRangeDistance.toDisplayText(
    showCalculationActivation: Boolean,
    calculation: ZeroRangeDistanceCalculation,
    measurementSystem: MeasurementSystem,
    resourceProvider: ResourceProvider
) = listOf(
    toDisplayText(measurementSystem, resourceProvider),
    if (showCalculationActivation) calculation.toActivationDisplayText(resourceProvider) else ""
)
    .filter { it.isNotEmpty() }
    .joinToString(" \u00b7 ")

/**
 * Picks the enabled or the disabled description from isActive.
 */
fun ZeroRangeDistanceCalculation.toActivationDisplayText(resourceProvider: ResourceProvider) = when {
    isActive -> resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_ENABLED)
    else -> resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_DISABLED)
}
