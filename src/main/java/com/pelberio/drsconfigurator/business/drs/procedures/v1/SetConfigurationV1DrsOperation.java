/*
 * Writes a V1 configuration to the device. It builds one request from the DeviceSettingsV1 and the
 * MeasurementSystem captured at construction. The payload has six setting bytes followed by two
 * zero bytes, and the response status starts as UNKNOWN. The flag byte uses the same bit layout
 * that GetConfigurationV1DrsOperation decodes.
 */
package com.pelberio.drsconfigurator.business.drs.procedures.v1;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.OperationResponse;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.UUID;

public class SetConfigurationV1DrsOperation extends DrsOperation<OperationResponse> {

    private final static String TAG = SetConfigurationV1DrsOperation.class.getName();

    private DeviceSettings.DeviceSettingsV1 settings;

    private MeasurementSystem measurementSystem;

    /**
     * Both settings and measurementSystem are read only later, when createOperationRequestData
     * runs.
     */
    public SetConfigurationV1DrsOperation(DrsOperation.OperationCompletionListener<OperationResponse> operationCompletionListener, UUID serviceUuid, DeviceSettings.DeviceSettingsV1 settings, MeasurementSystem measurementSystem) {
        super(operationCompletionListener, serviceUuid);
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
        // Order matters: the device expects the flag byte, then display duration, point width,
        // stroke width and the two cross-wind bytes, then two zero bytes, for eight payload bytes
        // in all.
        RequestData opData = new RequestData(getRequestOpCode());
        opData.add(getOnOffFieldValue(settings.getKnockDownPower(), measurementSystem));
        // The narrowing cast keeps only the low 8 bits. For example, 200 is stored as byte -56,
        // and 300 would wrap to 44.
        opData.add((byte) settings.getDisplayDuration().getValue().intValue());
        opData.add((byte) settings.getPointWidth().getValue());
        opData.add((byte) settings.getStrokeWidth().getValue());
        opData.add(settings.getWindForce().getCrossWindFirstValue());
        opData.add(settings.getWindForce().getCrossWindSecondValue());
        // These two trailing bytes are always zero, whatever the settings are.
        opData.add((byte) 0);
        opData.add((byte) 0);
        return opData;
    }

    /**
     * Bit 0 is 1 for any unit other than METRIC, and bit 1 is set for any power other than OFF.
     * For example, imperial with power on gives 1 | 2 = 3, and metric with power off gives 0.
     */
    private byte getOnOffFieldValue(KnockDownPower knockDownPower, MeasurementSystem unit) {
        byte value = (byte) (unit == MeasurementSystem.METRIC ? 0 : 1);
        value = (byte) (value | (byte) (knockDownPower == KnockDownPower.OFF ? 0 : 2));
        return value;
    }

    @Override
    protected OperationResponse createNewResponse() {
        // The status starts as UNKNOWN, so it stays UNKNOWN unless the base operation replaces it.
        return new OperationResponse(OperationStatusCode.UNKNOWN);
    }
}
