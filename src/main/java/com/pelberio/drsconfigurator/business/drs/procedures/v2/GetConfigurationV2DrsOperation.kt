/*
 * Reads the device's configuration and decodes the reply into a ConfigurationResponseV2. The
 * request carries only its opcode. The reply is decoded by fillResponse from fixed offsets 2 to 9
 * of the characteristic data, which are the same fields SetConfigurationV2DrsOperation writes, in
 * the same order. createNewResponse supplies the empty object to fill, and the error hook only
 * marks its status as UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures.v2

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.DrsDataExtensions.getBit
import com.pelberio.drsconfigurator.business.drs.data.DrsDataExtensions.toIntWithUByte
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation
import com.pelberio.drsconfigurator.business.drs.procedures.GetDrsOperation
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse.ConfigurationResponseV2
import com.pelberio.drsconfigurator.domain.configuration.settings.DisplayDuration
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters

import java.math.BigDecimal
import java.util.UUID

class GetConfigurationV2DrsOperation(
    listener: DrsOperation.OperationCompletionListener<ConfigurationResponseV2>,
    characteristicsUuid: UUID
) : GetDrsOperation<ConfigurationResponseV2>(listener, characteristicsUuid) {

    override fun createNewResponse() = ConfigurationResponseV2()

    override fun fillResponse(response: ConfigurationResponseV2, characteristicData: ByteArray) {
        // Byte 2 packs flags: bit 0 selects metric or imperial, and bits 1, 2 and 5 give tilt
        // message, wind and adaptive brightness, while bits 3 and 4 are ignored. The data must
        // hold at least 10 bytes, or indexing up to offset 9 throws.
        val onOff = characteristicData[2]

        response.measurementSystem =
            if (onOff.getBit(0).toInt() == 0) MeasurementSystem.METRIC else MeasurementSystem.IMPERIAL
        response.tiltMessage = TiltMessage.forValue(onOff.getBit(1).toInt())
        response.wind = Wind.forValue(onOff.getBit(2).toInt())
        response.adaptiveBrightness = AdaptiveBrightness.forValue(onOff.getBit(5).toInt())
        // The other offsets use plain toInt(), which sign-extends, so a byte 0x80 yields -128 for
        // them.
        response.displayDuration = DisplayDuration.value(characteristicData[3].toIntWithUByte().toBigDecimal())
        response.pointType = PointType.forValue(characteristicData[4].toInt())
        response.strokeWidth = StrokeWidthV2.forValue(characteristicData[5].toInt())
        // The byte is sign-extended to Long and converted with DECIMETER_TO_METER at scale 1, then
        // narrowed through Short to Byte before the lookup; the set operation applies
        // METER_TO_DECIMETER in the opposite direction.
        response.windForce =
            WindForceV2.forFirstValue(
                MeasurementValueConverters.DECIMETER_TO_METER(
                    characteristicData[6].toLong().toBigDecimal(),
                    DecimalScaling(1)
                ).toShort().toByte()
            )
        response.slot1 = SlotType.forValue(characteristicData[7].toInt())
        response.slot2 = SlotType.forValue(characteristicData[8].toInt())
        response.slot3 = SlotType.forValue(characteristicData[9].toInt())
    }

    /**
     * Only the status changes here; no other fields of the response are touched.
     */
    override fun handleResponseErrorOccurred(response: ConfigurationResponseV2) {
        response.statusCode = OperationStatusCode.UNKNOWN
    }

    override fun getRequestOpCode(): RequestOpCode = RequestOpCode.GET_CONFIGURATION_DATA

    override fun getResponseOpCode(): ResponseOpCode = ResponseOpCode.GET_CONFIGURATION_DATA_RESPONSE

    /**
     * No payload bytes follow the opcode.
     */
    override fun createOperationRequestData(): RequestData = RequestData(requestOpCode)
}
