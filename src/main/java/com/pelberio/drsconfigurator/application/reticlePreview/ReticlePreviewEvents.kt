/*
 * Declares the events that open and close the reticle preview context and that deliver a finished
 * calculation result.
 */
package com.pelberio.drsconfigurator.application.reticlePreview

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult

object ReticlePreviewEvents {
    object ReticlePreviewContextCreated : Event
    object ReticlePreviewContextDestroyed : Event
    /**
     * Carries both successful and error results, since failed calculations are mapped to an error
     * result before dispatch.
     */
    data class CalculationFinished(val result: ReticlePreviewCalculationResult) : Event
}
