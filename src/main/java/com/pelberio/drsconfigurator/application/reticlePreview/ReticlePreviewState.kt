/*
 * Holds the latest reticle preview calculation result inside the app state and provides the only
 * update path for it.
 */
package com.pelberio.drsconfigurator.application.reticlePreview

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult

data class ReticlePreviewState(val calculationResult: Optional<ReticlePreviewCalculationResult>) {
    companion object {
        /**
         * Starts with an empty Optional, because no calculation has finished yet.
         */
        fun initial(): ReticlePreviewState {
            return ReticlePreviewState(Optional.empty())
        }
    }
}

/**
 * Copies both the app state and the nested preview state, replacing only the result and leaving
 * every other field untouched.
 */
fun AppState.applyReticlePreviewCalculationResult(calculationResult: ReticlePreviewCalculationResult) =
    copy(reticlePreviewState = reticlePreviewState.copy(
        calculationResult = calculationResult.toOptional()
    ))
