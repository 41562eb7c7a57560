/*
 * Draws a reticle overlay made of a line image that moves vertically and four text labels: three
 * configurable slots stacked on the left and a distance on the right. onLayoutViews places the
 * labels through the position calculator, and onRender then fills them from the view item. For
 * each animated value, onRender appends a PositionAnimator to the list that the base class passes
 * in. Every animated value comes from mapping calculationItems to one number per item, so each
 * animator gets one value per calculation item. The inflate calls attach their views to this
 * FrameLayout in field order.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.pelberio.drsconfigurator.databinding.ReticleViewLineImageBinding
import com.pelberio.drsconfigurator.databinding.ReticleViewLineValueBinding
import com.pelberio.drsconfigurator.domain.calculation.TimeOfFlight
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.ui.animation.animator.PositionAnimator
import com.pelberio.drsconfigurator.ui.extensions.WindForceV2
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleValueVerticalDisplayPosition.AboveCenter
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleView
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewExtensions.animate
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewExtensions.layoutReticleValue
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewPositionCalculator
import com.pelberio.shared.domain.models.values.Energy
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.ShotDistance
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition
import com.pelberio.shared.ui.values.toDisplayText

import kotlin.math.roundToInt

class ReticleViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ReticleView<ReticleViewV2ViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The views are inflated in field order, and FrameLayout draws later children on top, so the
     * line image sits beneath all four labels.
     */
    private val reticleLine = ReticleViewLineImageBinding.inflate(inflater, this, true).root
    private val distance = ReticleViewLineValueBinding.inflate(inflater, this, true).root as TextView
    private val slot1 = ReticleViewLineValueBinding.inflate(inflater, this, true).root as TextView
    private val slot2 = ReticleViewLineValueBinding.inflate(inflater, this, true).root as TextView
    private val slot3 = ReticleViewLineValueBinding.inflate(inflater, this, true).root as TextView

    override fun onLayoutViews(positionCalculator: ReticleViewPositionCalculator) {
        // The row argument stacks the slots: slot1 gets the highest index, 2, and slot3 shares
        // index 0 with the distance label on the opposite side.
        slot1.layoutReticleValue(ReticleValueDisplayPosition.LEFT, AboveCenter(2), positionCalculator)
        slot2.layoutReticleValue(ReticleValueDisplayPosition.LEFT, AboveCenter(1), positionCalculator)
        slot3.layoutReticleValue(ReticleValueDisplayPosition.LEFT, AboveCenter(0), positionCalculator)
        distance.layoutReticleValue(ReticleValueDisplayPosition.RIGHT, AboveCenter(0), positionCalculator)
    }

    override fun onRender(
        viewItem: ReticleViewV2ViewItem,
        animators: MutableList<PositionAnimator>,
        positionCalculator: ReticleViewPositionCalculator
    ) {
        // The reticle line is rendered after all the labels. The list grows by one animator for
        // each animated value, so its final size depends on which slot types are set.
        renderDistance(viewItem, animators)
        renderSlot(viewItem.deviceSettings.slot1, slot1, viewItem, animators)
        renderSlot(viewItem.deviceSettings.slot2, slot2, viewItem, animators)
        renderSlot(viewItem.deviceSettings.slot3, slot3, viewItem, animators)
        renderReticleLine(viewItem, animators, positionCalculator)
    }

    private fun renderDistance(viewItem: ReticleViewV2ViewItem, animators: MutableList<PositionAnimator>) {
        // Distances are rounded to whole numbers before they are animated, so for example 99.6
        // becomes 100 and the label only ever shows integer distances.
        animators.add(viewItem.calculationItems.map { it.distance.roundToInt() }.animate {
            distance.text = ShotDistance.value(it.toBigDecimal(), viewItem.measurementSystem)
                .toDisplayText(viewItem.measurementSystem, viewItem.resourceProvider)
        })
    }

    private fun renderSlot(
        slot: SlotType,
        view: TextView,
        viewItem: ReticleViewV2ViewItem,
        animators: MutableList<PositionAnimator>
    ) {
        // OFF clears the text and WIND_SETTING writes fixed text at once. Neither adds an
        // animator, so a slot set to either of them stays unchanged while the other values
        // animate.
        when (slot) {
            SlotType.OFF -> view.text = null
            SlotType.MUZZLE_VELOCITY ->
                animators.add(viewItem.calculationItems.map { it.velocity.roundToInt() }.animate {
                    view.text = MuzzleVelocity.value(it.toBigDecimal(), viewItem.measurementSystem)
                        .toDisplayText(viewItem.measurementSystem, viewItem.resourceProvider)
                })
            SlotType.WIND_SETTING ->
                view.text = with(WindForceV2) {
                    viewItem.deviceSettings.windForce.toDisplayText(
                        viewItem.measurementSystem, viewItem.resourceProvider
                    )
                }
            SlotType.ENERGY ->
                animators.add(viewItem.calculationItems.map { it.energy.roundToInt() }.animate {
                    view.text = Energy.value(it.toBigDecimal(), viewItem.measurementSystem)
                        .toDisplayText(viewItem.measurementSystem, viewItem.resourceProvider)
                })
            SlotType.TIME_OF_FLIGHT ->
                animators.add(viewItem.calculationItems.map { it.timeInSeconds.toFloat() }.animate {
                    view.text = TimeOfFlight.value(it.toString().toBigDecimal())
                        .toDisplayText(viewItem.resourceProvider)
                })
        }
    }

    private fun renderReticleLine(
        viewItem: ReticleViewV2ViewItem,
        animators: MutableList<PositionAnimator>,
        positionCalculator: ReticleViewPositionCalculator
    ) {
        // The image is chosen from the whole device settings once per render, not on each
        // animation step.
        reticleLine.setImageDrawable(viewItem.reticleLineImageProvider.getReticleLineImageV2(viewItem.deviceSettings))
        animators.add(
            viewItem.calculationItems.map { positionCalculator.calculateReticleLinePosition(it.reticleLineVerticalPosition, 1908.6) }
                .animate { topMargin ->
                    val layoutParams = reticleLine.layoutParams as FrameLayout.LayoutParams
                    // The params are assigned back to the view because changing the field alone
                    // does not request a new layout, and the line would not move.
                    layoutParams.topMargin = topMargin
                    reticleLine.layoutParams = layoutParams
                }
        )
    }
}
