/*
 * Base class for requests that read data back from the device. The inherited parsing first sets
 * the status. A subclass then fills in the response from the reply bytes, but only when the status
 * is SUCCESS and the reply has exactly the expected length.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;

import java.util.UUID;

public abstract class GetDrsOperation<T extends OperationResponse> extends DrsOperation<T> {

    private static final String TAG = GetDrsOperation.class.getCanonicalName();

    public GetDrsOperation(OperationCompletionListener<T> listener, UUID characteristicsUuid) {
        super(listener, characteristicsUuid);
    }

    /**
     * A reply that is not a success or has the wrong length comes back with only its status set.
     * If filling throws, handleResponseErrorOccurred lets the subclass reset any fields it had
     * partly filled.
     */
    @Override
    public T handleOperationResponse(byte[] bytes){
        T result = super.handleOperationResponse(bytes);

        try{
            if (result.getStatusCode() == OperationStatusCode.SUCCESS && bytes.length == getResponseDataLength()) {
                fillResponse(result, bytes);
            }
        } catch (Exception e){
            Log.e(TAG, "error while handling response", e);
            handleResponseErrorOccurred(result);
        }
        return result;
    }

    protected abstract void fillResponse(T result, byte[] bytes);

    protected abstract void handleResponseErrorOccurred(T result);
}
