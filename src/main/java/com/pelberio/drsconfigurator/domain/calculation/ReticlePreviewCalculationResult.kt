/*
 * Gives the outcome of a reticle preview calculation: either a list of items with an optional
 * maximum correctable distance, or a stateless error.
 */
package com.pelberio.drsconfigurator.domain.calculation

sealed class ReticlePreviewCalculationResult {
    data class Success(
        val calculationItems: List<ReticlePreviewCalculationItem>,
        val maximumCorrectableDistance: MaximumCorrectableDistance?
    ) : ReticlePreviewCalculationResult()

    object Error : ReticlePreviewCalculationResult()
}
