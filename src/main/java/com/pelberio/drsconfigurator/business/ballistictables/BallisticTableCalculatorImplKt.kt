/*
 * Converts the core's calculation items into the Short values of a ballistic table. toDataPoints
 * checks that there are enough items, then maps every item except the first through
 * toDataPointValue. toDataPointValue picks a field of the item according to the table type and
 * scales it to a whole number.
 */
@file:JvmName("BallisticTableCalculatorImplKt")

package com.pelberio.drsconfigurator.business.ballistictables

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.ballisticcore.CalculationItem
import com.pelberio.drsconfigurator.domain.calculation.Velocity
import com.pelberio.drsconfigurator.helper.NumberCaster
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.Energy

import kotlin.math.roundToLong

/**
 * Lists with fewer items are rejected; because the first item is skipped, this minimum yields
 * exactly 64 points.
 */
private const val MIN_CLICKS_THRESHOLD = 65

fun List<CalculationItem>.toDataPoints(
    ballisticTableType: BallisticTableType,
    measurementSystem: MeasurementSystem
): List<Short> {
    if (this.size < MIN_CLICKS_THRESHOLD) {
        Log.w(this, "Ballistic core returned only ${this.size} data points to create a ballistic table, but requiring ($MIN_CLICKS_THRESHOLD)")
        return emptyList()
    }
    // The first calculation item is not part of the table
    return this.subList(1, this.size).map { it.toDataPointValue(ballisticTableType, measurementSystem) }
}

fun CalculationItem.toDataPointValue(
    ballisticTableType: BallisticTableType,
    measurementSystem: MeasurementSystem
): Short {
    // Velocity and energy are converted to metric first. Velocity and click values are multiplied
    // by 8 and rounded, while energy is only rounded. Every type not named here, such as MIN or
    // MAX, uses negated totalClicks times 8, so totalClicks 2.3 gives 18.4, rounded to 18, stored
    // as -18.
    val value = when (ballisticTableType) {
        BallisticTableType.VELOCITY -> {
            val velocityModel = Velocity.value(vges.toBigDecimal(), measurementSystem)
            (velocityModel.get(MeasurementSystem.METRIC).toDouble() * 8.0).roundToLong().toDouble()
        }
        BallisticTableType.WIND1 -> (totalClicksDrift * 8.0).roundToLong().toDouble()
        BallisticTableType.KNOCK_DOWN_POWER -> {
            val energyModel = Energy.value(energie.toBigDecimal(), measurementSystem)
            energyModel.get(MeasurementSystem.METRIC).toDouble().roundToLong().toDouble()
        }
        else -> -1 * (totalClicks * 8.0).roundToLong().toDouble()
    }
    // The value is already a whole number here, so only the narrowing to Short remains.
    return NumberCaster.doubleToShort(value)
}
