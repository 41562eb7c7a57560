/*
 * Shows a reticle line image together with distance, wind force and knock-down power labels, for
 * view items that carry the older settings. Four child views are inflated once in order and
 * positioned around the centre by onLayoutViews. On each render, the labels that change are driven
 * by animators built from the item's calculation list and added to the shared list passed in by
 * the caller. The line image comes from the item's provider, and the line is moved by changing its
 * top margin.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.pelberio.drsconfigurator.databinding.ReticleViewLineImageBinding
import com.pelberio.drsconfigurator.databinding.ReticleViewLineValueBinding
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower
import com.pelberio.drsconfigurator.ui.animation.animator.PositionAnimator
import com.pelberio.drsconfigurator.ui.extensions.WindForce.toDisplayText
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleValueVerticalDisplayPosition
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleView
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewExtensions.animate
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewExtensions.layoutReticleValue
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewPositionCalculator
import com.pelberio.shared.domain.models.values.Energy
import com.pelberio.shared.domain.models.values.ShotDistance
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition
import com.pelberio.shared.ui.values.toDisplayText

import java.math.BigDecimal

import kotlin.math.roundToInt

class ReticleViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): ReticleView<ReticleViewV1ViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    private val reticleLine: ImageView
    private val distance: TextView
    private val windForce: TextView
    private val knockDownPower: TextView

    /**
     * Each binding attaches its root directly to this view. Because children draw in the order
     * they are added, the line image sits beneath all three labels. The three labels share one
     * layout, so each one is a separate instance.
     */
    init {
        reticleLine = ReticleViewLineImageBinding.inflate(inflater, this, true).root
        distance = ReticleViewLineValueBinding.inflate(inflater, this, true).root
        windForce = ReticleViewLineValueBinding.inflate(inflater, this, true).root
        knockDownPower = ReticleViewLineValueBinding.inflate(inflater, this, true).root
    }

    /**
     * Both left labels use the same horizontal position but different vertical indexes, 1 and 0,
     * so they do not overlap. The distance label is on the right at index 0, level with the wind
     * force label.
     */
    override fun onLayoutViews(positionCalculator: ReticleViewPositionCalculator) {
        knockDownPower.layoutReticleValue(
            ReticleValueDisplayPosition.LEFT,
            ReticleValueVerticalDisplayPosition.AboveCenter(1),
            positionCalculator
        )

        windForce.layoutReticleValue(
            ReticleValueDisplayPosition.LEFT,
            ReticleValueVerticalDisplayPosition.AboveCenter(0),
            positionCalculator
        )

        distance.layoutReticleValue(
            ReticleValueDisplayPosition.RIGHT,
            ReticleValueVerticalDisplayPosition.AboveCenter(0),
            positionCalculator
        )
    }

    /**
     * Each render step that animates adds its animator to the shared list. Wind force is a fixed
     * setting, so it is set directly and adds no animator.
     */
    override fun onRender(
        viewItem: ReticleViewV1ViewItem,
        animators: MutableList<PositionAnimator>,
        positionCalculator: ReticleViewPositionCalculator,
    ) {
        renderDistance(viewItem, animators)
        renderWindForce(viewItem)
        renderKnockDownPower(viewItem, animators)
        renderReticleLine(viewItem, animators, positionCalculator)
    }

    private fun renderDistance(viewItem: ReticleViewV1ViewItem, animators: MutableList<PositionAnimator>) {
        // Each calculation item contributes one rounded distance value; for example, 99.6 becomes
        // 100. The callback turns each animated integer into a ShotDistance in the item's
        // measurement system and shows its display text.
        animators += viewItem.calculationItems.map { it.distance.roundToInt() }.animate {
            distance.text = ShotDistance
                .value(BigDecimal.valueOf(it.toLong()), viewItem.measurementSystem)
                .toDisplayText(viewItem.measurementSystem, viewItem.resourceProvider)
        }
    }

    private fun renderWindForce(viewItem: ReticleViewV1ViewItem) {
        windForce.text = viewItem.deviceSettings.windForce.toDisplayText(
            viewItem.measurementSystem,
            viewItem.resourceProvider
        )
    }

    private fun renderKnockDownPower(viewItem: ReticleViewV1ViewItem, animators: MutableList<PositionAnimator>) {
        // Energy is only animated and shown when knock-down power is ON.
        if (viewItem.deviceSettings.knockDownPower == KnockDownPower.ON) {
            animators += viewItem.calculationItems.map { it.energy.roundToInt() }.animate {
                knockDownPower.text = Energy.value(BigDecimal.valueOf(it.toLong()), viewItem.measurementSystem)
                    .toDisplayText(viewItem.measurementSystem, viewItem.resourceProvider)
            }
        } else {
            // Clearing the text stops a value from an earlier render from staying visible after
            // the setting is turned off. No animator is added in this case.
            knockDownPower.text = null
        }
    }

    private fun renderReticleLine(
        viewItem: ReticleViewV1ViewItem,
        animators: MutableList<PositionAnimator>,
        positionCalculator: ReticleViewPositionCalculator,
    ) {
        // The image is chosen from the stroke, point and wind settings. If any of them is null or
        // no image matches, the provider still returns a fallback image.
        reticleLine.setImageResource(viewItem.reticleLineImageProvider.getReticleLineImageV1ResId(
            strokeWidth = viewItem.deviceSettings.strokeWidth,
            pointWidth = viewItem.deviceSettings.pointWidth,
            windForce = viewItem.deviceSettings.windForce
        ))

        // Each calculation item is mapped through the position calculator, together with a fixed
        // constant, to a vertical position for the line.
        animators += viewItem.calculationItems.map {
            positionCalculator.calculateReticleLinePosition(it.reticleLineVerticalPosition, 1908.6)
        }.animate {
            (reticleLine.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = it
                reticleLine.layoutParams = this
            }
        }
    }
}
