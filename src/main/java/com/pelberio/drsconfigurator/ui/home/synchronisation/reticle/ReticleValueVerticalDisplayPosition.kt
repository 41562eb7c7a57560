/*
 * Describes how many text lines above the reticle centre a value sits, used by
 * calculateVerticalPosition.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

sealed class ReticleValueVerticalDisplayPosition {
    abstract val lineFromCenter: Int

    data class AboveCenter(override val lineFromCenter: Int) : ReticleValueVerticalDisplayPosition()
}
