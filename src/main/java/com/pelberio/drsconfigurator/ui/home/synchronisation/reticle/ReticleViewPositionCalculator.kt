/*
 * Converts reticle layout parameters into pixel coordinates for labels and lines. Spacings are
 * fixed dp values scaled by screen density. The horizontal spacing is further scaled by the ratio
 * of view width to image width, so it follows the drawn image.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

import android.content.res.Resources

import com.pelberio.drsconfigurator.R

import kotlin.math.roundToInt

data class ReticleViewPositionCalculator(
    val resources: Resources,
    val layoutParameters: ReticleView.LayoutParameters
) {

    val density = resources.displayMetrics.density
    val reticleValueTextSize =
        resources.getDimensionPixelSize(R.dimen.text_size_reticle_value).toFloat()
    val reticleValuePadding = resources.getDimension(R.dimen.reticle_value_padding)
    /**
     * 150 dp converted to pixels, measured in image space before scaling.
     */
    val horizontalSpacingFromCenter: Int = (150 * density).roundToInt()
    val verticalSpacingFromCenter: Int = (3 * density).roundToInt()
    /**
     * Height of one label line in pixels, stepped once per lineFromCenter.
     */
    val valueHeight = (reticleValueTextSize + reticleValuePadding)

    fun calculateHorizontalPosition(): Int {
        val multiplier =
            layoutParameters.viewSize.width.toFloat() / layoutParameters.imageSize.width
        val x =
            layoutParameters.viewPosition.x + layoutParameters.viewSize.width.toFloat() / 2 - (horizontalSpacingFromCenter * multiplier).toInt()
        return x.toInt()
    }

    fun calculateVerticalPosition(
        verticalPosition: ReticleValueVerticalDisplayPosition
    ): Int {
        val viewHeight = layoutParameters.viewSize.height
        val verticalOffset = (verticalSpacingFromCenter + valueHeight * verticalPosition.lineFromCenter).toInt()
        val initialY = (layoutParameters.viewPosition.y + viewHeight.toFloat() / 2).toInt()

        return if (verticalPosition is ReticleValueVerticalDisplayPosition.AboveCenter) {
            initialY - verticalOffset
        } else {
            // Other positions also skip one valueHeight, because labels are bottom-anchored.
            initialY + verticalOffset + valueHeight.toInt()
        }
    }

    fun calculateReticleLinePosition(
        originalReticleLineVerticalPosition: Double,
        originalDisplayHeight: Double
    ): Int {
        // Rescales a y from the original display height to the view height. For example, 120 of
        // 480 becomes 240 in a 960-pixel view, plus view y.
        val scaledReticleLineVerticalPosition = originalReticleLineVerticalPosition.toFloat() *
                (layoutParameters.viewSize.height.toFloat() / originalDisplayHeight)

        return (layoutParameters.viewPosition.y + scaledReticleLineVerticalPosition).roundToInt()
    }

}
