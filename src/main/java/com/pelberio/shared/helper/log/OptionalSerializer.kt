/*
 * Logs an Optional as its contained value, or as the text "(empty)" when nothing is present.
 */
package com.pelberio.shared.helper.log

import at.solvonex.mobile.csslib.utils.Optional
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

class OptionalSerializer : JsonSerializer<Optional<*>>() {

    override fun serialize(value: Optional<*>?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        // writeObject sends the contents back through the mapper, so the other custom serializers
        // still apply; a null Optional counts as empty.
        if (value?.getOrNull() != null) gen?.writeObject(value.getOrNull())
        else gen?.writeString("(empty)")
    }
}
