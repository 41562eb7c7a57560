/*
 * Writes a decimal measurement into log JSON as one string holding its metric and imperial
 * renderings, joined by " | ", so a log shows both units whatever the user's setting.
 */
package com.pelberio.shared.helper.log

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText

class DecimalMeasurementValueSerializer(
    private val resourceProvider: ResourceProvider
) : JsonSerializer<DecimalMeasurementValue>() {

    override fun serialize(value: DecimalMeasurementValue?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        // A null value still produces text, because Kotlin's concatenation of nullable strings
        // yields "null | null".
        gen?.writeString(
            (value?.toDisplayText(MeasurementSystem.METRIC, resourceProvider)) + " | " +
                value?.toDisplayText(MeasurementSystem.IMPERIAL, resourceProvider)
        )
    }
}
