/*
 * Immutable value holder for one sample point of a reticle preview calculation.
 */
package com.pelberio.drsconfigurator.domain.calculation

data class ReticlePreviewCalculationItem(
    val energy: Double,
    val distance: Double,
    val reticleLineVerticalPosition: Double,
    val velocity: Double,
    val timeInSeconds: Double
)
