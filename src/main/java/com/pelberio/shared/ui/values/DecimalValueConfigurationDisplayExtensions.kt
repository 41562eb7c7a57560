/*
 * Turns a DecimalValueConfiguration into pieces the UI can show: a localized unit label, the
 * allowed range and a validation message as text, a number formatter set to the configured scale,
 * and digit limits for input. The range text and the error message both use valueFormatter, so
 * they show the same number of decimals as the displayed values.
 */
package com.pelberio.shared.ui.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.shared.map
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.utils.BigDecimalFormat
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10

/**
 * Each unit constant maps to a string resource. NONE maps to null, which skips the lookup and
 * becomes an empty string, so callers can drop the unit part.
 */
fun DecimalValueConfiguration.toDisplayUnit(
    resourceProvider: ResourceProvider
): String = when (unit) {
    MeasurementSystemConstants.Units.CELSIUS -> R.string.UNIT_CELSIUS
    MeasurementSystemConstants.Units.CENTIMETER -> R.string.UNIT_CM
    MeasurementSystemConstants.Units.MBAR -> R.string.UNIT_MBARHPA
    MeasurementSystemConstants.Units.GRAINS -> R.string.UNIT_GRAINS
    MeasurementSystemConstants.Units.FEET_PER_SECOND -> R.string.UNIT_FEET_PER_SECOND
    MeasurementSystemConstants.Units.YARDS -> R.string.UNIT_YD
    MeasurementSystemConstants.Units.FEET -> R.string.UNIT_FEET
    MeasurementSystemConstants.Units.FAHRENHEIT -> R.string.UNIT_FAHRENHEIT
    MeasurementSystemConstants.Units.INCH -> R.string.UNIT_IN
    MeasurementSystemConstants.Units.INHG -> R.string.UNIT_INHG
    MeasurementSystemConstants.Units.PERCENT -> R.string.UNIT_PERCENT
    MeasurementSystemConstants.Units.ANGULAR_DEGREE -> R.string.UNIT_DEGREE
    MeasurementSystemConstants.Units.MILES_PER_HOUR -> R.string.UNIT_MILES_PER_HOUR
    MeasurementSystemConstants.Units.JOULE -> R.string.UNIT_JOULES
    MeasurementSystemConstants.Units.FOOT_POUND -> R.string.UNIT_FOOT_POUND
    MeasurementSystemConstants.Units.METER -> R.string.UNIT_M
    MeasurementSystemConstants.Units.GRAMS -> R.string.UNIT_GRAMS
    MeasurementSystemConstants.Units.METER_PER_SECOND -> R.string.UNIT_MS
    MeasurementSystemConstants.Units.SECONDS -> R.string.UNIT_SECONDS
    MeasurementSystemConstants.Units.MILLISECONDS -> R.string.UNIT_MILLISECONDS
    MeasurementSystemConstants.Units.NONE -> null
}
    ?.let(resourceProvider::getString)
    .orEmpty()

/**
 * Null without a range; otherwise both ends are formatted, so with maxFractionDigits 2 each end
 * shows two decimals.
 */
fun DecimalValueConfiguration.toDisplayRange(): ClosedRange<String>? = range?.map { valueFormatter.format(it) }

/**
 * The resource string is used as a format pattern that takes the range start and then the end;
 * without a range the message is empty.
 */
fun DecimalValueConfiguration.toDisplayValidationErrorText(resourceProvider: ResourceProvider): String = toDisplayRange()
    ?.let { range ->
        resourceProvider.getString(R.string.VALIDATOR_VALUE_MUST_BE_BETWEEN)
            .format(range.start, range.endInclusive)
    }
    .orEmpty()

/**
 * The formatter is configured on every access; setting the minimum and maximum fraction digits to
 * the same value makes every number show exactly that many decimals.
 */
val DecimalValueConfiguration.valueFormatter: BigDecimalFormat
    get() = BigDecimalFormat.getInstance().apply {
        setMaximumFractionDigits(scaling.maxFractionDigits)
        setMinimumFractionDigits(scaling.maxFractionDigits)
    }

val DecimalValueConfiguration.maxFractionDigits: Int
    get() = scaling.maxFractionDigits

/**
 * Counts the integer digits of the bound with the larger magnitude. For the range -50..1200,
 * floor(log10(1200)) = 3, giving 4. For 0..0.5, floor(log10(0.5)) = -1, giving 0. Without a range
 * the result is Int.MIN_VALUE.
 */
val DecimalValueConfiguration.maxIntegerDigits: Int
    get() = range?.let {
        val upperAbsolute = abs(it.endInclusive.toDouble())
        val lowerAbsolute = abs(it.start.toDouble())
        var absolute = lowerAbsolute

        // Only a strictly larger upper magnitude replaces the lower one; equal magnitudes give the
        // same digit count either way.
        if (upperAbsolute > lowerAbsolute) {
            absolute = upperAbsolute
        }

        // If both bounds are 0, log10 gives negative infinity, which toInt turns into
        // Int.MIN_VALUE, so the result is Int.MIN_VALUE + 1.
        val number = floor(log10(absolute))
        number.toInt() + 1
    } ?: Int.MIN_VALUE
