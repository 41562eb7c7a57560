/*
 * Animates a Float between positions by pointing ObjectAnimator.ofFloat at a FloatAnimationWrapper
 * built from the callback. The "value" property name makes the animator write each frame through
 * the wrapper's setValue.
 */
package com.pelberio.drsconfigurator.ui.animation.animator

import android.animation.ObjectAnimator
import com.pelberio.drsconfigurator.ui.animation.wrappers.FloatAnimationWrapper

class FloatPositionAnimator(callback: (value: Float) -> Unit) : BasePositionAnimator<Float>() {

    private val animationWrapper = FloatAnimationWrapper(callback)

    override fun getAnimation(firstPosition: Float, secondPosition: Float) = ObjectAnimator.ofFloat(
        /* target         = */ animationWrapper,
        /* propertyName   = */ "value",
        /* ...values      = */ firstPosition, secondPosition
    )

    override fun setValue(value: Float) = animationWrapper.setValue(value)

}
