package com.pelberio.drsconfigurator.helper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

/**
 * Converts a throwable to a string to be human readable values in logfiles.
 */
class ThrowableSerializer : JsonSerializer<Throwable>() {
    override fun serialize(value: Throwable?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        gen?.writeString(value?.message)
    }
}
