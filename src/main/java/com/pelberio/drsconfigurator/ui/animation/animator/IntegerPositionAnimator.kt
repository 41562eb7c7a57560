/*
 * Animates an Int between positions by pointing ObjectAnimator.ofInt at an IntegerAnimationWrapper
 * built from the callback. The "value" property name makes the animator write whole-number frames
 * through the wrapper's setValue.
 */
package com.pelberio.drsconfigurator.ui.animation.animator

import android.animation.ObjectAnimator
import com.pelberio.drsconfigurator.ui.animation.wrappers.IntegerAnimationWrapper

class IntegerPositionAnimator(callback: (value: Int) -> Unit) : BasePositionAnimator<Int>() {

    private val animationWrapper = IntegerAnimationWrapper(callback)

    override fun getAnimation(firstPosition: Int, secondPosition: Int) =
        ObjectAnimator.ofInt(
            /* target         = */ animationWrapper,
            /* propertyName   = */ "value",
            /* ...values      = */ firstPosition, secondPosition
        )

    override fun setValue(value: Int) = animationWrapper.setValue(value)

}
