/*
 * Reads the device information: the request is only the op code, and a successful reply yields two
 * timestamps and a factory-setting flag. Each timestamp is seven reply bytes, decoded as a UTC
 * date and converted to the JVM's default time zone. If filling fails, all three fields are reset
 * to a fixed fallback and the status becomes UNKNOWN.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.Int16;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.DrsInformationResponse;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GetInformationDrsOperation extends GetDrsOperation<DrsInformationResponse> {

    private static final String TAG = GetInformationDrsOperation.class.getCanonicalName();

    public GetInformationDrsOperation(OperationCompletionListener<DrsInformationResponse> listener, UUID characteristicsUuid) {
        super(listener, characteristicsUuid);
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.GET_DRS_INFO;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.GET_DRS_INFO_RESPONSE;
    }

    @Override
    protected DrsInformationResponse createNewResponse() {
        return new DrsInformationResponse();
    }

    @Override
    protected void fillResponse(DrsInformationResponse result, byte[] bytes) {
        // Bytes 4 to 10 hold the configuration timestamp, bytes 11 to 17 the ballistic data
        // timestamp, and byte 18 the flag. The end index of copyOfRange is exclusive, so each
        // range is exactly 7 bytes. An unparsable timestamp becomes null without failing the whole
        // reply.
        Date lastSyncDateConfiguration = getDateFromByteArray(Arrays.copyOfRange(bytes, 4, 11));
        result.setLastSyncDateConfiguration(lastSyncDateConfiguration);

        Date lastSyncDateBallisticData = getDateFromByteArray(Arrays.copyOfRange(bytes, 11, 18));
        result.setLastSyncDateBallisticData(lastSyncDateBallisticData);

        // Java bytes are signed, so only 0x01 to 0x7F count as set; 0x00 and 0x80 to 0xFF both
        // give false.
        boolean factorySetting = bytes[18] > 0;
        result.setFactorySetting(factorySetting);
    }

    @Override
    protected void handleResponseErrorOccurred(DrsInformationResponse result) {
        result.setLastSyncDateConfiguration(null);
        result.setLastSyncDateBallisticData(null);
        result.setFactorySetting(true);
        result.setStatusCode(OperationStatusCode.UNKNOWN);
    }

    /**
     * The year is built by Int16 from the first two bytes, passed with the second byte first;
     * month, day, hour, minute and second follow as single bytes. An out-of-range field, such as
     * month 13, makes Joda throw, and then the method returns null, as it also does for any array
     * whose length is not 7.
     */
    private Date getDateFromByteArray(byte[] values) {
        if (values != null && values.length == 7) {
            try {
                DateTime dateTime = new DateTime(new Int16(values[1], values[0]).value(), values[2], values[3], values[4], values[5], values[6], DateTimeZone.UTC);
                return dateTime.toDateTime(DateTimeZone.getDefault()).toDate();
            } catch (Exception e) {
                Log.e(TAG, "unable to parse Date from characteristic data", e);
            }
        }
        return null;
    }

    @Override
    public RequestData createOperationRequestData() {
        final RequestData requestData = new RequestData(getRequestOpCode());
        return requestData;
    }
}
