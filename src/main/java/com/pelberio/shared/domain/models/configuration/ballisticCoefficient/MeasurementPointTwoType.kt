/*
 * Chooses what the second measurement point holds, with VELOCITY as the default.
 */
package com.pelberio.shared.domain.models.configuration.ballisticCoefficient

enum class MeasurementPointTwoType {
    VELOCITY,
    ELEVATION;

    companion object {
        fun default() = VELOCITY
    }
}
