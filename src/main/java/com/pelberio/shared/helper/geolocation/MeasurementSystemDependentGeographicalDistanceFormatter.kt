/*
 * Renders a distance given in metric meters as display text in the measurement system the provider
 * currently reports. The meters are wrapped as a metric measurement value, then converted and
 * rendered against that system and the resource provider.
 */
package com.pelberio.shared.helper.geolocation

import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.shared.toBigDecimal
import com.pelberio.shared.domain.models.values.GeographicalDistance
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.format.GeographicalDistanceFormatter
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText

internal class MeasurementSystemDependentGeographicalDistanceFormatter(
    private val measurementSystemProvider: MeasurementSystemProvider,
    private val resourceProvider: ResourceProvider,
) : GeographicalDistanceFormatter {

    override fun format(distanceInMeters: Short): String {
        // the distance is given in metric meters
        val distance = GeographicalDistance.value(
            value = distanceInMeters.toBigDecimal(),
            measurementSystem = MeasurementSystem.METRIC
        ) as DecimalMeasurementValue

        // The current system is read on every call, so a changed setting shows up on the next
        // format without rebuilding this formatter.
        return distance.toDisplayText(measurementSystemProvider.currentMeasurementSystem, resourceProvider)
    }

}
