/*
 * Reads the device's stored settings. The request carries only the opcode, and fillResponse
 * decodes the reply into a ConfigurationResponse. Byte 2 of the reply packs two flags: bit 0
 * chooses metric or imperial and bit 1 the knock-down power. Bytes 3 to 7 hold display duration,
 * point width, stroke width and the two wind force values, in the same order that
 * SetConfigurationDrsOperation writes them.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;
import com.pelberio.shared.business.measurementsystem.MeasurementSystem;

public class GetConfigurationDrsOperation extends GetDrsOperation<ConfigurationResponse> {
    private static final String TAG = GetConfigurationDrsOperation.class.getCanonicalName();

    public GetConfigurationDrsOperation(OperationCompletionListener<ConfigurationResponse> listener) {
        super(listener);
    }

    @Override
    protected ConfigurationResponse createNewResponse() {
        return new ConfigurationResponse();
    }

    @Override
    protected void fillResponse(ConfigurationResponse response, byte[] responseData) {
        // Bytes 0 and 1 are not read here, and the array must hold at least 8 bytes or the
        // indexing throws.
        byte byte2 = responseData[2];
        // A clear bit means metric or knock-down off, and a set bit means imperial or on; for
        // example, 0x03 decodes to imperial with knock-down on.
        response.setMeasurementSystem(getBit(byte2, 0) == (byte) 0 ? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL);
        response.setKnockDownPower(getBit(byte2, 1) == (byte) 0 ? KnockDownPower.OFF : KnockDownPower.ON);
        response.setDisplayDuration(DisplayDuration.getValueWithSeconds(responseData[3]));
        response.setPointWidth(PointWidth.valueOf(responseData[4]));
        response.setStrokeWidth(StrokeWidth.valueOf(responseData[5]));
        response.setWindForce(WindForce.valueOf(responseData[6], responseData[7]));
    }

    /**
     * Shifts the wanted bit down to position 0 and masks it, so the result is 0 or 1. Sign
     * extension of a negative byte does not change bits 0 to 7.
     */
    private byte getBit(byte count, int position) {
        return (byte) ((count >> position) & 1);
    }

    @Override
    protected void handleResponseErrorOccurred(ConfigurationResponse response) {
        response.setStatusCode(OperationStatusCode.UNKNOWN);
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.GET_CONFIGURATION_DATA;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.GET_CONFIGURATION_DATA_RESPONSE;
    }

    @Override
    public RequestData createOperationRequestData() {
        return new RequestData(getRequestOpCode());
    }

}
