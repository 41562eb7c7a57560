/*
 * Requests the sensor values and extracts the battery level into a SensorValuesResponse.
 * validateResponse requires both a matching length and a valid checksum. handleOperationResponse
 * also rejects null or wrongly sized data before any byte index is read. Data that passes is
 * marked SUCCESS, and the rest is marked UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.Int16
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.result.SensorValuesResponse

import java.util.UUID

class GetSensorValuesDrsOperation(
    listener: DrsOperation.OperationCompletionListener<SensorValuesResponse>?,
    characteristicsUuid: UUID
) : GetDrsOperation<SensorValuesResponse>(listener, characteristicsUuid) {

    override fun createNewResponse(): SensorValuesResponse {
        return SensorValuesResponse()
    }

    override fun fillResponse(response: SensorValuesResponse, characteristicData: ByteArray) {
        response.statusCode = OperationStatusCode.SUCCESS
        // Only bytes 6 and 7 are decoded, and the other bytes of the payload are ignored.
        response.batteryLevel = Int16(characteristicData[7], characteristicData[6]).value()
    }

    override fun handleResponseErrorOccurred(response: SensorValuesResponse) {
        response.statusCode = OperationStatusCode.UNKNOWN
    }

    override fun getRequestOpCode(): RequestOpCode {
        return RequestOpCode.GET_SENSOR_VALUES
    }

    override fun getResponseOpCode(): ResponseOpCode {
        return ResponseOpCode.GET_SENSOR_VALUES_RESPONSE
    }

    override fun createOperationRequestData(): RequestData {
        return RequestData(requestOpCode)
    }

    override fun validateResponse(responseData: ByteArray?): Boolean {
        // The && short-circuits, so the checksum is checked only after the length matches.
        return checkResponseDataLength(responseData) && checkResponseCheckSum(responseData)
    }

    override fun handleOperationResponse(characteristicData: ByteArray?): SensorValuesResponse {
        val response = createNewResponse()
        // The size check ensures indices 6 and 7 exist before fillResponse reads them.
        if (characteristicData == null || characteristicData.size != responseDataLength) {
            Log.e(response, "error while handling response")
            handleResponseErrorOccurred(response)
        } else {
            fillResponse(response, characteristicData)
        }
        return response
    }
}
