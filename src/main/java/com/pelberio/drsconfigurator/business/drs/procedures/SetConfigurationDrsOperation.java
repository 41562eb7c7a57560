/*
 * Writes device settings. createOperationRequestData builds the payload after the opcode from the
 * DeviceSettings and MeasurementSystem given to the constructor. A single flag byte packs the
 * measurement system in bit 0 and knock-down power in bit 1. It is followed by display seconds,
 * point width, stroke width, the two cross-wind values and two zero bytes, in the order
 * GetConfigurationDrsOperation decodes. The reply object starts with an UNKNOWN status.
 */
package com.pelberio.drsconfigurator.business.drs.procedures;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.shared.business.measurementsystem.MeasurementSystem;

public class SetConfigurationDrsOperation extends DrsOperation<OperationResponse> {
    private static final String TAG = SetConfigurationDrsOperation.class.getCanonicalName();

    private DeviceSettings settings;
    private MeasurementSystem measurementSystem;

    public SetConfigurationDrsOperation(OperationCompletionListener<OperationResponse> listener, DeviceSettings settings, MeasurementSystem measurementSystem) {
        super(listener);
        this.settings = settings;
        this.measurementSystem = measurementSystem;
    }

    @Override
    public RequestOpCode getRequestOpCode() {
        return RequestOpCode.SET_CONFIGURATION_DATA;
    }

    @Override
    public ResponseOpCode getResponseOpCode() {
        return ResponseOpCode.SET_CONFIGURATION_DATA_RESPONSE;
    }

    @Override
    public RequestData createOperationRequestData() {

        RequestData requestData = new RequestData(getRequestOpCode());

        // The flag byte must be added before the value bytes, since the field order is fixed.
        requestData.add(getOnOffFieldValue(settings.getKnockDownPower(), measurementSystem));

        // Narrowing to byte keeps the low 8 bits, so values from 128 to 255 keep their bit pattern
        // even though Java reads them as negative.
        requestData.add((byte) settings.getDisplayDuration().getSecondsAmount());
        requestData.add((byte) settings.getPointWidth().getValue());
        requestData.add((byte) settings.getStrokeWidth().getValue());
        requestData.add(settings.getWindForce().getCrossWindFirstValue());
        requestData.add(settings.getWindForce().getCrossWindSecondValue());

        requestData.add((byte) 0x00);
        requestData.add((byte) 0x00);

        return requestData;
    }

    /**
     * Any system other than METRIC, null included, sets bit 0, and any power other than OFF sets
     * bit 1; IMPERIAL with ON gives 0x03 and METRIC with ON gives 0x02.
     */
    private byte getOnOffFieldValue(KnockDownPower knockDownPower, MeasurementSystem measurementSystem) {

        byte result = 0;

        if (measurementSystem == MeasurementSystem.METRIC) {
            result = 0;
        } else {
            result |= 1 << 0;
        }

        if (knockDownPower == KnockDownPower.OFF) {
            result |= 0;
        } else {
            result |= 1 << 1;
        }

        return result;
    }

    @Override
    protected OperationResponse createNewResponse() {
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }
}
