/*
 * Reads the device's stored ballistic calculation settings and decodes them into a
 * CalculationResponse. The class gives GetDrsOperation the request and response opcodes and a
 * request that carries only the opcode. fillResponse reads fixed byte positions 2 to 18 and undoes
 * the scaling that SetCalculationDrsOperation applies when writing. On DRSv2 it also takes the
 * G1/G7 model from the low bit of the coefficient.
 */
package com.pelberio.drsconfigurator.business.drs.procedures

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.DrsDataExtensions
import com.pelberio.drsconfigurator.business.drs.data.Int16
import com.pelberio.drsconfigurator.business.drs.data.Int32
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters

import java.math.BigDecimal
import java.util.UUID

class GetCalculationDrsOperation(
    private val deviceType: DeviceType,
    listener: DrsOperation.OperationCompletionListener<CalculationResponse>?,
    characteristicsUuid: UUID
) : GetDrsOperation<CalculationResponse>(listener, characteristicsUuid) {

    override fun createNewResponse(): CalculationResponse {
        return CalculationResponse()
    }

    override fun fillResponse(response: CalculationResponse, characteristicData: ByteArray) {
        // The value is a signed byte in tenths, so 45 becomes 4.5. Raw bytes above 127 read as
        // negative.
        response.sightHeight = BigDecimal((characteristicData[2].toDouble() / 10).toString())
        response.muzzleVelocity = Int16(characteristicData[4], characteristicData[3]).value()
            .toLong().toBigDecimal()
        // Byte 5 is the whole part and byte 6 is hundredths, so bytes 9 and 57 give 9.57.
        response.bulletWeight =
            (characteristicData[5] + characteristicData[6].toDouble() / 100).toBigDecimal()

        val coefficientData = Int16(characteristicData[8], characteristicData[7])
        val ballisticCoefficient =
            if (deviceType == DeviceType.DRSv2) {
                // DRSv2 carries the calculation model as flag in the coefficient
                val (isG7, it) = with(DrsDataExtensions) { coefficientData.toFlagAndValue() }
                // calculationModel is set only on this branch, so other device types leave it as
                // created.
                response.calculationModel = if (isG7) CalculationModel.G7 else CalculationModel.G1
                it
            } else {
                coefficientData.value()
            }

        // The coefficient is sent times 1000, so 250 becomes 0.25.
        response.ballisticCoefficient = BigDecimal((ballisticCoefficient.toDouble() / 1000).toString())

        // The device stores the zero range in decimeters, and it is converted to meters with scale
        // 0.
        response.zeroRange = Int16(characteristicData[10], characteristicData[9]).value()
            .toLong().toBigDecimal()
            .let { MeasurementValueConverters.DECIMETER_TO_METER(it, DecimalScaling(0)) }
        response.seaLevel = Int16(characteristicData[12], characteristicData[11]).value()
            .toLong().toBigDecimal()
        // Temperature and humidity are single signed bytes and are taken unscaled.
        response.temperature = characteristicData[13].toLong().toBigDecimal()
        response.humidityPercentage = characteristicData[14].toInt()
        // The ammunition index spans bytes 15 to 18, written by SetCalculationDrsOperation as the
        // ammunition Int32.
        response.ammunitionIndex = Int32(
            characteristicData[18],
            characteristicData[17],
            characteristicData[16],
            characteristicData[15]
        ).value()
    }

    override fun handleResponseErrorOccurred(response: CalculationResponse) {
        response.statusCode = OperationStatusCode.UNKNOWN
    }

    override fun getRequestOpCode(): RequestOpCode {
        return RequestOpCode.GET_CALCULATION_DATA
    }

    override fun getResponseOpCode(): ResponseOpCode {
        return ResponseOpCode.GET_CALCULATION_DATA_RESPONSE
    }

    override fun createOperationRequestData(): RequestData {
        return RequestData(requestOpCode)
    }
}
