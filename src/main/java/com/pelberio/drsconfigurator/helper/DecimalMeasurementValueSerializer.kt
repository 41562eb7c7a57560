/*
 * Jackson serializer that writes a DecimalMeasurementValue as a single JSON string holding both
 * its metric and imperial display texts, each made by toDisplayText with the ResourceProvider
 * passed in.
 */
package com.pelberio.drsconfigurator.helper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText

/**
 * Converts the DecimalMeasurementValue to Values "0.00 m | 0.00 yd" to be human readable values in logfiles.
 */
class DecimalMeasurementValueSerializer(private val resourceProvider: ResourceProvider) : JsonSerializer<DecimalMeasurementValue>() {
    override fun serialize(value: DecimalMeasurementValue?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        // Metric comes before imperial. A null value yields "null | null" through Kotlin's string
        // template, and a null generator writes nothing.
        gen?.writeString("${value?.toDisplayText(MeasurementSystem.METRIC, resourceProvider)} | ${value?.toDisplayText(MeasurementSystem.IMPERIAL, resourceProvider)}")
    }
}
