/*
 * Builds the Jackson ObjectMapper used for logging from the mapper that
 * DefaultObjectMapper.getInstance() returns. It registers one module with serializers for
 * Throwable, Optional, DecimalValue and DecimalMeasurementValue, and the two decimal serializers
 * share the constructor's ResourceProvider.
 */
package com.pelberio.drsconfigurator.helper

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper
import at.solvonex.mobile.csslib.utils.Optional
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.helper.log.OptionalSerializer
import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * Construct the ObjectMapper to use for logging.
 */
class LoggingObjectMapper(val resourceProvider: ResourceProvider) {
    val mapper: ObjectMapper

    init {
        // also returns the object it is called on, so mapper is the same object getInstance
        // returned, now with the module registered, and each new LoggingObjectMapper registers
        // another module on it.
        mapper = DefaultObjectMapper.getInstance().also {
            it.registerModule(SimpleModule().also { simpleModule ->
                simpleModule.addSerializer(Throwable::class.java, ThrowableSerializer())
                simpleModule.addSerializer(Optional::class.java, OptionalSerializer())
                simpleModule.addSerializer(DecimalValue::class.java, DecimalValueSerializer(resourceProvider))
                simpleModule.addSerializer(DecimalMeasurementValue::class.java, DecimalMeasurementValueSerializer(resourceProvider))
            })
        }
    }
}
