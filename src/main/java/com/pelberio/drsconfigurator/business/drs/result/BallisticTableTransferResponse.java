/*
 * Carries the outcome of a ballistic table transfer: the inherited status code plus the number of
 * packets received.
 */
package com.pelberio.drsconfigurator.business.drs.result;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;

public class BallisticTableTransferResponse extends OperationResponse {
    /**
     * Set at construction and changeable through the setter, so a caller can update the count as
     * the transfer goes on.
     */
    private int numberOfReceivedPackets;

    public BallisticTableTransferResponse(OperationStatusCode statusCode, int numberOfReceivedPackets){
        super(statusCode);
        this.numberOfReceivedPackets = numberOfReceivedPackets;
    }

    public int getNumberOfReceivedPackets() {
        return numberOfReceivedPackets;
    }

    public void setNumberOfReceivedPackets(int numberOfReceivedPackets) {
        this.numberOfReceivedPackets = numberOfReceivedPackets;
    }
}
