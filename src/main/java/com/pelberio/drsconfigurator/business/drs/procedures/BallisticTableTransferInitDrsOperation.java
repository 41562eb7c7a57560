/*
 * Starts a ballistic table transfer by sending the request op code followed by the value of the
 * table's initialization payload. Only the reply status is reported, using the parsing, validation
 * and listener handling inherited from DrsOperation.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;

import java.util.UUID;

public class BallisticTableTransferInitDrsOperation extends DrsOperation<OperationResponse> {

    private static final String TAG = BallisticTableTransferInitDrsOperation.class.getCanonicalName();

    /**
     * The table whose createInitializationPayload() is called each time the request bytes are
     * built, so later changes to the table show up in the next request.
     */
    private BallisticTable ballisticTable;

    public BallisticTableTransferInitDrsOperation(OperationCompletionListener<OperationResponse> listener, UUID characteristicsUuid, BallisticTable ballisticTable) {
        super(listener, characteristicsUuid);
        this.ballisticTable = ballisticTable;
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.INIT_BALLISTIC_DATA_TABLE_TRANSFER;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.INITIALIZE_BALLISTIC_DATA_RESPONSE;
    }

    @Override
    public RequestData createOperationRequestData() {
        // The request holds exactly the op code and that one value; no packet data is sent here.
        final RequestData requestData = new RequestData(getRequestOpCode());
        requestData.add(ballisticTable.createInitializationPayload().value());
        return requestData;
    }

    @Override
    protected OperationResponse createNewResponse() {
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }
}
