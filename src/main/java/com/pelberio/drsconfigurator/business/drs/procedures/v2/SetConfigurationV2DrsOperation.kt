/*
 * Writes a V2 configuration to the device from DeviceSettingsV2 plus a measurement system. The
 * request payload is one flag byte followed by seven single-byte values, in the order
 * GetConfigurationV2DrsOperation reads back from offsets 2 to 9. The response starts with status
 * UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures.v2

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters

import java.util.UUID

class SetConfigurationV2DrsOperation(
    listener: DrsOperation.OperationCompletionListener<OperationResponse>?,
    characteristicsUuid: UUID,
    private val settings: DeviceSettings.DeviceSettingsV2,
    private val measurementSystem: MeasurementSystem
) : DrsOperation<OperationResponse>(listener, characteristicsUuid) {

    override fun getRequestOpCode(): RequestOpCode = RequestOpCode.SET_CONFIGURATION_DATA

    override fun getResponseOpCode(): ResponseOpCode = ResponseOpCode.SET_CONFIGURATION_DATA_RESPONSE

    override fun createOperationRequestData(): RequestData =
        RequestData(requestOpCode).apply {
            // The order of these adds defines the payload layout, so reordering them breaks the
            // pairing with the get operation's offsets.
            add(createOnOffValue(settings, measurementSystem))
            // toByte keeps only the low 8 bits, so 200 is sent as the bit pattern of -56.
            add(settings.displayDuration.value.toInt().toByte())
            add(settings.pointType.value.toByte())
            add(settings.strokeWidth.value.toByte())
            // The cross-wind value is truncated to Int meters before conversion to decimeters, so
            // any fractional meters are dropped first.
            add(MeasurementValueConverters.METER_TO_DECIMETER(settings.windForce.crossWindFirstValue.toInt()).toInt().toByte())
            add(settings.slot1.value.toByte())
            add(settings.slot2.value.toByte())
            add(settings.slot3.value.toByte())
        }

    /**
     * Each flag value is expected to be 0 or 1, because a larger value spills into the next bit;
     * for example, wind 2 shl 2 gives 8, which is bit 3. Worked case: imperial, tilt 1, wind 0,
     * brightness 1 gives 1 + 2 + 0 + 8 + 16 + 32 = 59.
     */
    private fun createOnOffValue(settings: DeviceSettings.DeviceSettingsV2, measurementSystem: MeasurementSystem): Byte {
        var value = 0

        value = value or ((if (measurementSystem == MeasurementSystem.METRIC) 0 else 1) shl 0)
        value = value or (settings.tiltMessage.value shl 1)
        value = value or (settings.wind.value shl 2)
        // bits 3 and 4 are always set
        value = value or (1 shl 3)
        value = value or (1 shl 4)
        value = value or (settings.adaptiveBrightness.value shl 5)

        return value.toByte()
    }

    /**
     * UNKNOWN is the initial status until the device's reply is handled.
     */
    override fun createNewResponse(): OperationResponse = OperationResponse(OperationStatusCode.UNKNOWN)
}
