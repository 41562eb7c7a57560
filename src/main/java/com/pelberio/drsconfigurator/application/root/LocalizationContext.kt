/*
 * A value pairing any payload with a measurement system, and covariant in T.
 */
package com.pelberio.drsconfigurator.application.root

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

data class LocalizationContext<out T>(val measurementSystem: MeasurementSystem, val payload: T)
