/*
 * Lets callers start and cancel a position animation without knowing its value type.
 */
package com.pelberio.drsconfigurator.ui.animation.animator

interface PositionAnimator {

    fun start()

    fun cancel()

}
