/*
 * Writes the active ballistic calibration to the device as one SET_CALCULATION_DATA request.
 * Settings are read from the device's calibration when the operation is constructed. They are
 * serialized in a fixed order that must match the byte positions GetCalculationDrsOperation
 * decodes. Values are scaled to integers: sight height times 10, bullet weight as whole part and
 * hundredths, coefficient times 1000, and zero range in decimeters. The response starts as
 * UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures

import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.DrsDataExtensions
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters

import java.math.BigDecimal
import java.util.UUID

class SetCalculationDrsOperation(
    listener: DrsOperation.OperationCompletionListener<OperationResponse>?,
    characteristicsUuid: UUID,
    private val device: DeviceState
) : DrsOperation<OperationResponse>(listener, characteristicsUuid) {

    companion object {
        const val CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX = 0
        /**
         * Database ids above this are clamped to it by toInt32, which logs a warning.
         */
        private const val CALCULATION_DATA_AMMUNITION_INDEX_MAX = 100000.0
    }

    /**
     * These fields are captured once, at construction, so the request uses calibration values from
     * that moment.
     */
    private val calibration = device.calibration.get()
    private val ammunition = calibration.activeAmmunitionValues
    private val externalConditions = calibration.externalConditions
    private val zeroRange = calibration.zeroRangeDistance
    private val sightHeight = calibration.sightHeight

    override fun getRequestOpCode(): RequestOpCode {
        return RequestOpCode.SET_CALCULATION_DATA
    }

    override fun getResponseOpCode(): ResponseOpCode {
        return ResponseOpCode.SET_CALCULATION_DATA_RESPONSE
    }

    override fun getResponseDataLength(): Int {
        return ResponseOpCode.SET_CALCULATION_DATA_RESPONSE.responseDataLength
    }

    override fun createOperationRequestData(): RequestData {
        return with(DrsDataExtensions) {
            RequestData(requestOpCode).apply {
                // The metric sight height is sent in tenths in one byte, truncated, so 4.57
                // becomes 45.
                this.add(
                    (sightHeight[MeasurementSystem.METRIC].toDouble() * 10)
                        .toInt()
                        .toByte()
                )

                // Active ammunition values are required, and !! throws when they are null.
                this.add(ammunition!!.muzzleVelocity[MeasurementSystem.METRIC].toInt16())

                // 9.57 is sent as 9 here and as 57 in the next byte.
                this.add(ammunition.bulletWeight[MeasurementSystem.METRIC].toInt().toByte())
                this.add((ammunition.bulletWeight[MeasurementSystem.METRIC]
                    .remainder(BigDecimal.ONE)
                    .toDouble() * 100)
                    .toInt()
                    .toByte())
                // On DRSv2 the coefficient of the selected model is scaled by 1000 and shifted
                // left, with the G7 flag in bit 0, so 0.25 with G7 gives 250, then 501. Other
                // device types always send the G1 coefficient without a flag.
                val ballisticCoefficient =
                    if (device.deviceType == DeviceType.DRSv2) {
                        (ammunition.ballisticCoefficients[calibration.calculationModel].value.toDouble() * 1000)
                            .let { it.toFlaggedInt16(calibration.calculationModel == CalculationModel.G7) }
                    } else {
                        (ammunition.ballisticCoefficients[CalculationModel.G1].value.toDouble() * 1000).toInt16()
                    }
                this.add(ballisticCoefficient)
                // The meter value is truncated to whole meters before it is converted to
                // decimeters.
                this.add(
                    zeroRange[MeasurementSystem.METRIC].toInt()
                        .let { MeasurementValueConverters.METER_TO_DECIMETER(it) }
                        .let { BigDecimal.valueOf(it.toLong()).toInt16() }
                )
                this.add(externalConditions.seaLevel[MeasurementSystem.METRIC].toInt16())
                // Temperature and humidity are each truncated into one signed byte.
                this.add(externalConditions.temperature[MeasurementSystem.METRIC].toInt().toByte())
                this.add(externalConditions.humidity.value.toInt().toByte())
                this.add(
                    getDatabaseAmmunitionIndex(calibration).toInt32(
                        CALCULATION_DATA_AMMUNITION_INDEX_MAX,
                        "ammunition index"
                    )
                )
            }
        }
    }

    override fun createNewResponse(): OperationResponse {
        return OperationResponse(OperationStatusCode.UNKNOWN)
    }

    /**
     * Only DATABASE ammunition sends its external id, which requires databaseAmmunition.ammunition
     * to be non-null. Every other type sends index 0.
     */
    private fun getDatabaseAmmunitionIndex(calibration: BallisticCalibrationState) =
        if (calibration.activeAmmunition == AmmunitionType.DATABASE) {
            BigDecimal.valueOf(calibration.databaseAmmunition.ammunition!!.externalId.toLong())
        } else {
            BigDecimal.valueOf(CALCULATION_DATA_AMMUNITION_HANDLOAD_INDEX.toLong())
        }
}
