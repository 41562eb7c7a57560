/*
 * Builds the Jackson mapper used for logging, with a module that writes throwables, optionals and
 * decimal values as readable text. The module is filled first, then registered on the instance
 * from DefaultObjectMapper.getInstance() when this class is constructed.
 */
package com.pelberio.shared.helper.log

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper
import at.solvonex.mobile.csslib.utils.Optional
import com.fasterxml.jackson.databind.module.SimpleModule
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider

internal class LoggingObjectMapper(
    val resourceProvider: ResourceProvider
) {

    val mapper = DefaultObjectMapper.getInstance().apply {
        SimpleModule().apply {
            this.addSerializer(Throwable::class.java, ThrowableSerializer())
            this.addSerializer(Optional::class.java, OptionalSerializer())
            this.addSerializer(DecimalValue::class.java, DecimalValueSerializer(resourceProvider))
            // Both decimal serializers get this class's resource provider, so logged values read
            // like the displayed ones.
            this.addSerializer(DecimalMeasurementValue::class.java, DecimalMeasurementValueSerializer(resourceProvider))
        }.also { this.registerModule(it) }
    }

}
