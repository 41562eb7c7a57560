/*
 * Records one tracking-assistant reading of distance, direction and gradient, with an optional
 * start position added later. new creates it without a start point, and setStartPoint returns a
 * copy that carries one, leaving the original unchanged.
 */
package com.pelberio.shared.domain.models.trackingAssistant

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.values.Direction
import com.pelberio.shared.domain.models.values.Gradient
import com.pelberio.shared.domain.models.values.ShotDistance

/**
 * Value Object
 */
data class TrackingAssistantMeasurement(
    val distance: ShotDistance,
    val direction: Direction,
    val gradient: Gradient,
    val startPoint: Coordinates?,
) : ValueObject {

    /**
     * Evaluated once at construction, and copy builds a new instance, so the instance returned by
     * setStartPoint recomputes this flag.
     */
    val isStartPointSet: Boolean = startPoint != null

    fun setStartPoint(startPoint: Coordinates): TrackingAssistantMeasurement =
        copy(startPoint = startPoint)

    companion object {
        fun new(distance: ShotDistance, gradient: Gradient, direction: Direction) =
            TrackingAssistantMeasurement(
                distance = distance,
                direction = direction,
                gradient = gradient,
                startPoint = null
            )
    }
}
