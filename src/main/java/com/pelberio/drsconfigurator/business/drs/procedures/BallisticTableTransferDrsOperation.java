/*
 * Sends one packet of a ballistic table to the device and reports the reply as a
 * BallisticTableTransferResponse. The request is the request op code, then one byte built from the
 * packet's table number and packet number, then the packet's payload bytes. The reply parsing
 * overrides the inherited version so that it also keeps a second value, taken from the third reply
 * byte.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.Int8;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.BallisticTableTransferResponse;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableTransferPacket;

import java.util.UUID;

public class BallisticTableTransferDrsOperation extends DrsOperation<BallisticTableTransferResponse> {

    private static final String TAG = BallisticTableTransferDrsOperation.class.getCanonicalName();
    /**
     * The packet to send; it is read again each time the request bytes are built, so its table
     * type, number and payload are taken at that moment.
     */
    private BallisticTableTransferPacket packet;

    public BallisticTableTransferDrsOperation(OperationCompletionListener<BallisticTableTransferResponse> listener, UUID characteristicsUuid, BallisticTableTransferPacket packet) {
        super(listener, characteristicsUuid);
        this.packet = packet;
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.TRANSFER_BALLISTIC_DATA_TABLE;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.TRANSFER_BALLISTIC_DATA_RESPONSE;
    }

    @Override
    public RequestData createOperationRequestData() {
        // The combined table/packet byte must come before the payload, and the payload is appended
        // one byte at a time in the order calculatePayload returns it.
        final RequestData requestData = new RequestData(getRequestOpCode());
        requestData.add(new Int8(packet.getTableType().getTableNumber(),packet.getPacketNumber()).value());
        byte[] payload = packet.calculatePayload();
        for (byte param : payload) {
            requestData.add(param);
        }
        return requestData;

    }

    @Override
    protected BallisticTableTransferResponse createNewResponse() {
        return new BallisticTableTransferResponse(OperationStatusCode.UNKNOWN,0);
    }

    /**
     * Reads the status from bytes[1] and the extra value from bytes[2]. If the array has fewer
     * than three bytes, the constructor is never reached and response stays null, so a fresh
     * UNKNOWN response is built instead. If only the log call throws, the parsed response is kept
     * but its status is forced to UNKNOWN.
     */
    @Override
    protected BallisticTableTransferResponse handleOperationResponse(byte[] bytes) {
        BallisticTableTransferResponse response = null;
        try {
            response = new BallisticTableTransferResponse(OperationStatusCode.getStatusCode(bytes[1]),bytes[2]);
            Log.i(TAG, String.format("Operation: %s completed with status: %s", getRequestOpCode(), response.getStatusCode().toString()));
        } catch (Exception e) {
            Log.e(TAG, "error while handling response", e);
            if (response == null) {
                response = createNewResponse();
            }
            response.setStatusCode(OperationStatusCode.UNKNOWN);
        }
        return response;
    }
}
