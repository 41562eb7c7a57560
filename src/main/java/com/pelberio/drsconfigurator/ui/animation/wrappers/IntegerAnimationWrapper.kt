package com.pelberio.drsconfigurator.ui.animation.wrappers

class IntegerAnimationWrapper(private val callback: (value: Int) -> Unit) {

    /**
     * Called by ObjectAnimator through the "value" property.
     */
    fun setValue(value: Int) {
        callback.invoke(value)
    }
}
