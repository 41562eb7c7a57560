/*
 * Writes the device information. The request is the op code, a 16-bit checksum over the ballistic
 * and calculation payloads, the synchronization timestamp in UTC written twice in the same
 * six-field form, and a trailing zero byte. Only the reply status is reported back, via
 * DrsOperation's inherited parsing.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.DataServiceHelper;
import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.Int16;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;

import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SetInformationDrsOperation extends DrsOperation<OperationResponse> {

    private static final String TAG = SetInformationDrsOperation.class.getCanonicalName();

    private byte[] calculationDataPayload;
    private byte[] ballisticDataPayload;
    /**
     * Stored in UTC, so the written fields are UTC values whatever zone the caller's DateTime
     * used. A null date makes the constructor throw.
     */
    private DateTime lastSynchronizationDateUtc;

    public SetInformationDrsOperation(OperationCompletionListener<OperationResponse> listener, UUID characteristicsUuid, DateTime lastSynchronizationDateUtc, byte[] ballisticDataPayload, byte[] calculationDataPayload) {
        super(listener, characteristicsUuid);
        this.lastSynchronizationDateUtc = lastSynchronizationDateUtc.withZone(DateTimeZone.UTC);
        this.ballisticDataPayload = ballisticDataPayload;
        this.calculationDataPayload = calculationDataPayload;
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.SET_DRS_INFO;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.SET_DRS_INFO_RESPONSE;
    }

    @Override
    protected OperationResponse createNewResponse() {
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }

    /**
     * Adds the byte sums of both payloads and keeps only the low 16 bits through the short cast.
     * For example, a total of 70000 becomes 70000 − 65536 = 4464.
     */
    private Int16 calculateBallisticChecksum(){
        int sum = DataServiceHelper.sumBytes(ballisticDataPayload) + DataServiceHelper.sumBytes(calculationDataPayload);
        return new Int16((short) sum);
    }

    @Override
    public RequestData createOperationRequestData() {
        final RequestData requestData = new RequestData(getRequestOpCode());
        // The checksum comes first, ahead of the timestamp fields.
        requestData.add(calculateBallisticChecksum());

        // The year goes in as a 16-bit value, then month, day, hour, minute and second as single
        // bytes. Each of these five fits in a byte, since the largest is 59.
        requestData.add(new Int16((short) lastSynchronizationDateUtc.getYear()));
        requestData.add((byte) lastSynchronizationDateUtc.getMonthOfYear());
        requestData.add((byte) lastSynchronizationDateUtc.getDayOfMonth());
        requestData.add((byte) lastSynchronizationDateUtc.getHourOfDay());
        requestData.add((byte) lastSynchronizationDateUtc.getMinuteOfHour());
        requestData.add((byte) lastSynchronizationDateUtc.getSecondOfMinute());

        // A second copy built from the same field, so both timestamp blocks always carry identical
        // values.
        requestData.add(new Int16((short) lastSynchronizationDateUtc.getYear()));
        requestData.add((byte) lastSynchronizationDateUtc.getMonthOfYear());
        requestData.add((byte) lastSynchronizationDateUtc.getDayOfMonth());
        requestData.add((byte) lastSynchronizationDateUtc.getHourOfDay());
        requestData.add((byte) lastSynchronizationDateUtc.getMinuteOfHour());
        requestData.add((byte) lastSynchronizationDateUtc.getSecondOfMinute());

        // A constant zero closes every request.
        requestData.add((byte) 0);

        return requestData;
    }
}
