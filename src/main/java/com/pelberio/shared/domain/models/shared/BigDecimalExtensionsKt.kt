/*
 * Converts Doubles and Shorts to BigDecimal and sets the scale of BigDecimal values, either from
 * explicit arguments or from a DecimalScaling.
 */
@file:JvmName("BigDecimalExtensionsKt")

package com.pelberio.shared.domain.models.shared

import com.pelberio.shared.domain.models.values.decimal.DecimalScaling

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal.valueOf goes through the double's shortest decimal string, so 2.345 with scale 2 and
 * HALF_UP gives 2.35.
 */
fun Double.toScaledBigDecimal(scale: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP) =
    BigDecimal.valueOf(this).setScale(scale, roundingMode)

fun Double.toScaledBigDecimal(scaling: DecimalScaling) =
    toScaledBigDecimal(scaling.maxFractionDigits, scaling.roundingMode)

fun Double.toBigDecimal() = BigDecimal.valueOf(this)

/**
 * The Short is widened to Long first, since BigDecimal has no Short factory.
 */
fun Short.toBigDecimal() = BigDecimal.valueOf(this.toLong())

fun BigDecimal.scale(configuration: DecimalScaling) =
    setScale(configuration.maxFractionDigits, configuration.roundingMode)
