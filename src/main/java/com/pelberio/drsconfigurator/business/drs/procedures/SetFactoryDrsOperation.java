/*
 * Sends the set-factory-data request, which is only the op code, and reports just the reply status
 * through DrsOperation's inherited parsing, validation and listener handling.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;

import java.util.UUID;

public class SetFactoryDrsOperation extends DrsOperation<OperationResponse> {

    private static final String TAG = SetFactoryDrsOperation.class.getCanonicalName();

    public SetFactoryDrsOperation(OperationCompletionListener<OperationResponse> listener, UUID characteristicsUuid) {
        super(listener, characteristicsUuid);
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.SET_FACTORY_DATA;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.SET_FACTORY_DATA_RESPONSE;
    }

    /**
     * Gives the same value as the inherited getResponseDataLength, because getResponseOpCode
     * returns this same constant. checkResponseDataLength uses this value to reject replies of any
     * other size.
     */
    @Override
    public int getResponseDataLength() {
        return ResponseOpCode.SET_FACTORY_DATA_RESPONSE.getResponseDataLength();
    }

    @Override
    public RequestData createOperationRequestData() {
        final RequestData requestData = new RequestData(getRequestOpCode());
        return requestData;
    }

    /**
     * A placeholder status until the status byte at position 1 of the reply is read.
     */
    @Override
    protected OperationResponse createNewResponse() {
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }
}
