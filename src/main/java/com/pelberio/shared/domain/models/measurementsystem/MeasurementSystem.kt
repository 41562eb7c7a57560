/*
 * Lists the two unit systems that a locale can be mapped to.
 */
package com.pelberio.shared.domain.models.measurementsystem

enum class MeasurementSystem {
    IMPERIAL, METRIC
}
