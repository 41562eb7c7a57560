/*
 * Sends the request that aborts a ballistic table transfer, which carries only the request op code
 * and no payload. Reply validation, parsing and listener notification all come unchanged from
 * DrsOperation. The result therefore reports only the status byte of the reply, or UNKNOWN when
 * that byte cannot be read.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;

import java.util.UUID;

public class BallisticTableTransferAbortOperation extends DrsOperation<OperationResponse> {

    private static final String TAG = BallisticTableTransferAbortOperation.class.getCanonicalName();

    public BallisticTableTransferAbortOperation(OperationCompletionListener<OperationResponse> listener, UUID characteristicsUuid) {
        super(listener, characteristicsUuid);
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.ABORT_BALLISTIC_DATA_TRANSFER;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.ABORT_BALLISTIC_DATA_RESPONSE;
    }

    @Override
    public RequestData createOperationRequestData() {
        return new RequestData(getRequestOpCode());
    }

    /**
     * Starting value for the reply; DrsOperation replaces its status with the one read from byte
     * 1, and an exception leaves it UNKNOWN.
     */
    @Override
    protected OperationResponse createNewResponse() {
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }
}
