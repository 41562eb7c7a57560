/*
 * Logs a throwable only as its message text, leaving out type, cause and stack trace.
 */
package com.pelberio.shared.helper.log

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

class ThrowableSerializer : JsonSerializer<Throwable>() {

    override fun serialize(value: Throwable?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        // A null message reaches writeString, which Jackson writes as JSON null.
        gen?.writeString(value?.message)
    }
}
