/*
 * Builds a looping back-and-forth animation over a list of positions. build turns each
 * neighbouring pair into an ObjectAnimator from the subclass. start snaps the value to the first
 * position and plays all steps in one AnimatorSet, which restarts itself each time it ends. cancel
 * breaks that loop.
 */
package com.pelberio.drsconfigurator.ui.animation.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

abstract class BasePositionAnimator<T : Number> : PositionAnimator {

    private var initialValue: T? = null

    private val animations = mutableListOf<Animator>()

    private var animatorSet = AnimatorSet()

    protected abstract fun getAnimation(firstPosition: T, secondPosition: T): ObjectAnimator

    protected abstract fun setValue(value: T)

    /**
     * Builds forward steps, then backward ones: [a, b, c] gives a→b, b→c, c→b, b→a, so each pass
     * ends where it began. One position gives no steps, and an empty list keeps the previous
     * initial value.
     */
    fun build(positions: List<T>) {
        animations.clear()
        if (positions.isNotEmpty()) {
            initialValue = positions.first()
        }
        for (i in 0 until positions.size - 1) {
            val from = positions[i]
            val to = positions[i + 1]
            addAnimation(from, to)
        }
        for (i in positions.size - 1 downTo 1) {
            val from = positions[i]
            val to = positions[i - 1]
            addAnimation(from, to)
        }
    }

    private fun addAnimation(firstPosition: T, secondPosition: T) {
        val animation = getAnimation(firstPosition, secondPosition)
        animation.duration = 500L
        // Each step waits 1000 ms and then moves for 500 ms, so [a, b, c] loops every 6 seconds.
        animation.startDelay = 1000L
        animations.add(animation)
    }

    override fun start() {
        setInitialValue()
        playAnimations()
    }

    override fun cancel() {
        // Listeners go first because cancelling also reports an end, which would otherwise fire
        // the restart listener and start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    private fun setInitialValue() {
        initialValue?.let { setValue(it) }
    }

    private fun playAnimations() {
        if (animations.isNotEmpty()) {
            animatorSet.playSequentially(animations)
            // Restarting on end makes the sequence repeat until cancel is called.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animatorSet.start()
                }
            })
            animatorSet.start()
        }
    }
}
