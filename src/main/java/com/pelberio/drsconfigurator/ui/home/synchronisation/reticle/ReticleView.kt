/*
 * An abstract view component that inflates a reticle image and puts off subclass positioning until
 * the measured sizes are usable. render sets the image and stores a closure that cancels the
 * previous animators, lets onRender add new ones, and starts them. The closure runs at once if
 * LayoutParameters is valid; otherwise onLayout runs it after onLayoutViews on a later changed
 * layout pass. positionCalculator and layoutParameters are rebuilt on every read, so they always
 * reflect the sizes measured at that moment.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelberio.drsconfigurator.ui.animation.animator.PositionAnimator
import com.pelberio.shared.databinding.ReticleViewImageViewBinding
import com.pelberio.shared.helper.Point
import com.pelberio.shared.helper.Size
import com.pelberio.shared.ui.viewComponents.ViewComponent

abstract class ReticleView<ViewItem : ReticleViewItem> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewComponent<ViewItem>(context, attributeSet, defStyleAttr, defStyleRes) {
    protected val inflater = LayoutInflater.from(context)
    /**
     * Holds only the most recent render; a second render before layout replaces the first, so
     * intermediate items are never drawn.
     */
    private var pendingRender: (() -> Unit)? = null

    private val reticle = ReticleViewImageViewBinding.inflate(inflater, this, true).root
    /**
     * Owned by this view and refilled by onRender; cleared on each render so stale animators are
     * not restarted.
     */
    private val animators = mutableListOf<PositionAnimator>()

    private val layoutParameters: LayoutParameters
        get() = with(ReticleViewExtensions) {
            LayoutParameters(
                viewSize = reticle.size,
                viewPosition = reticle.position,
                containerViewSize = size,
                imageSize = reticle.imageSize
            )
        }
    /**
     * A fresh instance on each access, capturing sizes at that moment; callers should not cache it
     * across layouts.
     */
    private val positionCalculator: ReticleViewPositionCalculator
        get() = ReticleViewPositionCalculator(resources, layoutParameters)

    init {
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Bottom gravity is only honoured when the parent is a FrameLayout.
            gravity = Gravity.BOTTOM
        }
    }

    override fun render(viewItem: ViewItem) {
        reticle.setImageResource(viewItem.imageResId)

        // Runs now if the layout is already valid, otherwise after the next layout pass
        pendingRender = {
            with(ReticleViewExtensions) { animators.stop() }
            animators.clear()
            onRender(viewItem, animators, positionCalculator)
            with(ReticleViewExtensions) { animators.start() }
        }

        if (layoutParameters.isValid()) {
            pendingRender?.invoke()
            pendingRender = null
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A layout pass with unchanged bounds, or with no drawable set, leaves any pending render
        // waiting.
        if (reticle.drawable != null && changed && layoutParameters.isValid()) {
            onLayoutViews(positionCalculator)
            pendingRender?.invoke()
            pendingRender = null
        }
    }

    abstract fun onRender(
        viewItem: ViewItem,
        animators: MutableList<PositionAnimator>,
        positionCalculator: ReticleViewPositionCalculator
    )

    abstract fun onLayoutViews(positionCalculator: ReticleViewPositionCalculator)

    data class LayoutParameters(
        val viewSize: Size,
        val viewPosition: Point,
        val containerViewSize: Size,
        val imageSize: Size
    ) {
        // imageSize comes from the drawable's intrinsic size, which the extension reports as 0
        // when no drawable is set.
        fun isValid() = viewSize.isValid && containerViewSize.isValid && imageSize.isValid
    }
}
