/*
 * Maps a locale's country code to a measurement system.
 */
@file:JvmName("MeasurementSystemKt")

package com.pelberio.shared.domain.models.measurementsystem

import java.util.Locale

/**
 * The country code is compared without regard to case, so "us" also maps to IMPERIAL. An empty or
 * unknown code falls through to METRIC.
 */
fun Locale.toMeasurementSystem(): MeasurementSystem =
    when {
        country.equals("US", true) -> MeasurementSystem.IMPERIAL // USA
        country.equals("LR", true) -> MeasurementSystem.IMPERIAL // Liberia
        country.equals("MM", true) -> MeasurementSystem.IMPERIAL // Myanmar
        else -> MeasurementSystem.METRIC
    }
