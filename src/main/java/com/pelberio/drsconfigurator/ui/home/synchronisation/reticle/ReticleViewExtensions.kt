/*
 * Helpers used inside with(ReticleViewExtensions) blocks. View.size, View.position and
 * ImageView.imageSize read geometry into Size and Point. start and stop act on animator lists, and
 * the animate overloads build animators from value lists. layoutReticleValue places a value label
 * from calculator output.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.pelberio.drsconfigurator.ui.animation.animator.FloatPositionAnimator
import com.pelberio.drsconfigurator.ui.animation.animator.IntegerPositionAnimator
import com.pelberio.drsconfigurator.ui.animation.animator.PositionAnimator
import com.pelberio.shared.helper.Point
import com.pelberio.shared.helper.Size
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition

object ReticleViewExtensions {

    /**
     * Anchors the label by its bottom edge: bottom padding is the container height minus y. For
     * example, height 800 and y 350 give padding 450. The x value then becomes a start or end
     * margin.
     */
    fun View.layoutReticleValue(
        horizontalPosition: ReticleValueDisplayPosition,
        verticalPosition: ReticleValueVerticalDisplayPosition,
        positionCalculator: ReticleViewPositionCalculator
    ) {
        val animatedSize = positionCalculator.layoutParameters.containerViewSize
        val x = positionCalculator.calculateHorizontalPosition()
        val y = positionCalculator.calculateVerticalPosition(verticalPosition)
        val reticleTextPosition = Point(x, y)
        // Casts without checking, so this throws ClassCastException unless the parent supplies
        // FrameLayout.LayoutParams.
        val layoutParams = layoutParams as FrameLayout.LayoutParams

        setPadding(paddingLeft, paddingTop, paddingRight, animatedSize.height - reticleTextPosition.y)

        if (horizontalPosition == ReticleValueDisplayPosition.LEFT) {
            layoutParams.leftMargin = reticleTextPosition.x
            layoutParams.gravity = Gravity.START or Gravity.BOTTOM
        } else {
            // The same x distance is applied from the right edge for non-LEFT positions.
            layoutParams.rightMargin = reticleTextPosition.x
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        }

        // Reassigning layoutParams requests a new layout so the margin and gravity changes take
        // effect.
        this.layoutParams = layoutParams
    }

    fun List<PositionAnimator>.start() {
        forEach { it.start() }
    }

    fun List<PositionAnimator>.stop() {
        forEach { it.cancel() }
    }

    /**
     * The list values are handed to build; callback receives each animated value.
     */
    fun List<Int>.animate(callback: (Int) -> Unit): IntegerPositionAnimator =
        IntegerPositionAnimator(callback).apply { build(this@animate) }

    fun List<Float>.animate(callback: (Float) -> Unit): FloatPositionAnimator =
        FloatPositionAnimator(callback).apply { build(this@animate) }


    val View.size: Size
        get() = Size(width, height)

    val View.position: Point
        get() = Point(x.toInt(), y.toInt())

    val ImageView.imageSize: Size
        get() = Size(drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
}
