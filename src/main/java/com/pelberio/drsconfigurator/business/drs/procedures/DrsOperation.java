/*
 * Base class for one request/reply exchange with the device over the characteristic named by a
 * UUID. A subclass supplies its request and response op codes and builds its request data, and
 * getOperationRequest turns that data into bytes. When a reply arrives, validateResponse checks
 * its length, its op code and its trailing checksum. processResponse then parses the reply through
 * handleOperationResponse and hands the result to the listener. The expected reply length and the
 * expected first byte both come from the subclass's ResponseOpCode.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.drs.DataServiceHelper;
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;

import java.util.Arrays;
import java.util.UUID;

public abstract class DrsOperation<T extends OperationResponse> {

    private static final String TAG = DrsOperation.class.getCanonicalName();

    /**
     * May be null; in that case processResponse neither parses the reply nor reports anything.
     */
    protected final OperationCompletionListener<T> listener;
    protected final UUID characteristicsUuid;

    public DrsOperation(OperationCompletionListener<T> listener, UUID characteristicsUuid) {
        this.listener = listener;
        this.characteristicsUuid = characteristicsUuid;
    }

    public abstract RequestOpCode getRequestOpCode();

    public abstract ResponseOpCode getResponseOpCode();

    public int getResponseDataLength() {
        return getResponseOpCode().getResponseDataLength();
    }

    public byte getResponseDataCode() {
        return getResponseOpCode().getCode();
    }

    public UUID getCharacteristicsUuid() {
        return characteristicsUuid;
    }

    public abstract RequestData createOperationRequestData();

    /**
     * A new RequestData is built on every call, so the bytes reflect the subclass's fields at that
     * moment.
     */
    public byte[] getOperationRequest() {
        return createOperationRequestData().getBytes();
    }

    protected abstract T createNewResponse();

    /**
     * Byte 0 holds the response op code and byte 1 the status. Any exception, such as an array
     * shorter than two bytes, leaves the status UNKNOWN instead of propagating.
     */
    protected T handleOperationResponse(byte[] bytes) {
        T result = createNewResponse();

        try{
            result.setStatusCode(OperationStatusCode.getStatusCode(bytes[1]));
            Log.i(TAG, String.format("Operation: %s completed with status: %s", getRequestOpCode(), result.getStatusCode().toString()));
        } catch (Exception e){
            Log.e(TAG, "error while handling response", e);
            result.setStatusCode(OperationStatusCode.UNKNOWN);
        }
        return result;
    }

    /**
     * When a listener is set, each call reports exactly one response. A null reply still produces
     * a callback, carrying a fresh response whose status is UNKNOWN.
     */
    public void processResponse(byte[] bytes) {
        if (listener != null){
            if (bytes != null){
                T result = handleOperationResponse(bytes);
                listener.onOperationCompleted(result);

            }else{
                T result = createNewResponse();
                result.setStatusCode(OperationStatusCode.UNKNOWN);
                listener.onOperationCompleted(result);
            }
        }
    }

    /**
     * The checks short-circuit in this order: the length check rejects null and wrong-sized arrays
     * first, so the op code and checksum checks can index the array without further guards.
     */
    public boolean validateResponse(byte[] data) {
        return checkResponseDataLength(data) && checkResponseOpCode(data) && checkResponseCheckSum(data);
    }

    protected boolean checkResponseDataLength(byte[] responseData) {
        if (responseData == null || responseData.length != getResponseDataLength()) {
            Log.w(TAG, String.format("Response validation for Operation %s failed. Expected response data length doesn't match. Expected:%s, received:%s", getRequestOpCode(), getResponseDataLength(), responseData == null ? 0 : responseData.length));
            return false;
        }
        return true;
    }

    protected boolean checkResponseOpCode(byte[] responseData) {
        if (responseData[0] != getResponseDataCode()) {
            Log.w(TAG, String.format("Response validation for Operation %s failed. Expected OpCode doesn't match. Expected: %s, received:%s", getRequestOpCode(), getRequestOpCode(), responseData[0]));
            return false;
        }
        return true;
    }

    /**
     * The last byte is the checksum of every byte before it. For a 4-byte reply, calculateChecksum
     * receives bytes 0 to 2, and its result cast to short must equal byte 3 sign-extended to
     * short.
     */
    protected boolean checkResponseCheckSum(byte[] responseData) {
        short receivedChecksum = responseData[responseData.length - 1];
        short calculatedChecksum = (short) DataServiceHelper.calculateChecksum(Arrays.copyOfRange(responseData, 0, responseData.length-1));
        if (receivedChecksum != calculatedChecksum) {
            Log.w(TAG, String.format("Response validation for Operation %s failed. Checksum doesn't match. calculatedChecksum: %s, received checksum: %s", getRequestOpCode(), calculatedChecksum, receivedChecksum));
            return false;
        }
        return true;
    }

    public interface OperationCompletionListener<T extends OperationResponse> {
        void onOperationCompleted(T response);
    }
}
