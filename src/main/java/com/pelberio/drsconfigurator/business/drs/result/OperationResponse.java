/*
 * The base result for a device operation, holding one changeable status code that later steps may
 * overwrite. Subclasses add fields and extend toString.
 */
package com.pelberio.drsconfigurator.business.drs.result;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;

public class OperationResponse {

    private OperationStatusCode statusCode;

    public OperationResponse(OperationStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public OperationStatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(OperationStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // A null status falls back to Object.toString, which gives the class name and hash, and
        // does not throw.
        if(statusCode != null) {
            return String.format("OperationStatus: %s\n", statusCode.toString());
        }
        return super.toString();
    }
}
