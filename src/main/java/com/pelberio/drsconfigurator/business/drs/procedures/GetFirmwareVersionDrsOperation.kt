/*
 * Fetches the device information block and turns it into a FirmwareResponse using the fill
 * extension. The class overrides response handling and validation, so any payload is accepted.
 * Only a null payload is reported, with status UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
import com.pelberio.drsconfigurator.business.drs.RequestOpCode
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode
import com.pelberio.drsconfigurator.business.drs.data.RequestData
import com.pelberio.drsconfigurator.business.drs.result.FirmwareResponse
import com.pelberio.drsconfigurator.business.drs.result.fill

import java.util.UUID

class GetFirmwareVersionDrsOperation(
    listener: DrsOperation.OperationCompletionListener<FirmwareResponse>?,
    characteristicsUuid: UUID
) : GetDrsOperation<FirmwareResponse>(listener, characteristicsUuid) {

    override fun createNewResponse(): FirmwareResponse {
        return FirmwareResponse()
    }

    override fun fillResponse(response: FirmwareResponse, characteristicData: ByteArray) {
        response.fill(characteristicData)
    }

    override fun handleResponseErrorOccurred(response: FirmwareResponse) {
        response.statusCode = OperationStatusCode.UNKNOWN
    }

    override fun getRequestOpCode(): RequestOpCode {
        return RequestOpCode.GET_DRS_INFO
    }

    override fun getResponseOpCode(): ResponseOpCode {
        return ResponseOpCode.GET_DRS_INFO_RESPONSE
    }

    override fun createOperationRequestData(): RequestData {
        return RequestData(requestOpCode)
    }

    /**
     * Each call builds a fresh response. A null payload is logged and marked UNKNOWN. Otherwise
     * the bytes are parsed by fill without any length check here.
     */
    override fun handleOperationResponse(characteristicData: ByteArray?): FirmwareResponse {
        val firmwareResponse = createNewResponse()
        if (characteristicData != null) {
            fillResponse(firmwareResponse, characteristicData)
        } else {
            Log.e(firmwareResponse, "error while handling response")
            handleResponseErrorOccurred(firmwareResponse)
        }
        return firmwareResponse
    }

    /**
     * Every payload passes, including null and short ones, so length and checksum are never
     * checked for this operation.
     */
    override fun validateResponse(responseData: ByteArray?): Boolean {
        return true
    }
}
