/*
 * Jackson serializer that writes a DecimalValue as one JSON string, which toDisplayText builds
 * with the ResourceProvider passed to the constructor.
 */
package com.pelberio.drsconfigurator.helper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.toDisplayText

/**
 * Converts the DecimalValue to 0.00 values to be human readable values in logfiles.
 */
class DecimalValueSerializer(val resourceProvider: ResourceProvider) : JsonSerializer<DecimalValue>() {
    override fun serialize(value: DecimalValue?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        // A null value passes null to writeString rather than throwing, and a null generator
        // writes nothing.
        gen?.writeString(value?.toDisplayText(resourceProvider))
    }
}
