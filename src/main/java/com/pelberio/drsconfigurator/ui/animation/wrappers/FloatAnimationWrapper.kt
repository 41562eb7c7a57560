package com.pelberio.drsconfigurator.ui.animation.wrappers

class FloatAnimationWrapper(private val callback: (value: Float) -> Unit) {

    /**
     * Called by ObjectAnimator through the "value" property.
     */
    fun setValue(value: Float) {
        callback.invoke(value)
    }
}
