/*
 * Reads the device's configuration by sending a request that carries only the get-configuration
 * opcode, then decodes the reply into a ConfigurationResponseV1. The base GetDrsOperation supplies
 * the flow: createNewResponse gives the object that fillResponse fills from the reply bytes, and
 * handleResponseErrorOccurred marks it UNKNOWN on failure. The reply is read at fixed offsets 2 to
 * 7, and its flag bits match the ones SetConfigurationV1DrsOperation writes.
 */
package com.pelberio.drsconfigurator.business.drs.procedures.v1;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;
import com.pelberio.drsconfigurator.business.drs.ResponseOpCode;
import com.pelberio.drsconfigurator.business.drs.data.DrsDataExtensions;
import com.pelberio.drsconfigurator.business.drs.data.RequestData;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetDrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse.ConfigurationResponseV1;
import com.pelberio.drsconfigurator.domain.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth;
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.math.BigDecimal;
import java.util.UUID;

public class GetConfigurationV1DrsOperation extends GetDrsOperation<ConfigurationResponseV1> {

    private final static String TAG = GetConfigurationV1DrsOperation.class.getName();

    public GetConfigurationV1DrsOperation(DrsOperation.OperationCompletionListener<ConfigurationResponseV1> operationCompletionListener, UUID serviceUuid) {
        super(operationCompletionListener, serviceUuid);
    }

    @Override
    protected ConfigurationResponseV1 createNewResponse() {
        return new ConfigurationResponseV1();
    }

    @Override
    protected void fillResponse(ConfigurationResponseV1 response, byte[] data) {
        // Bytes 0 and 1 of the reply are not read here, so data must hold at least eight bytes.
        // Byte 2 packs two flags: bit 0 clear means metric and set means imperial, and bit 1 clear
        // means knock-down power off and set means on. For example, 0x03 decodes as imperial with
        // power on.
        byte onOffFieldValue = data[2];
        response.setMeasurementSystem(getBit(onOffFieldValue, 0) == 0 ? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL);
        response.setKnockDownPower(getBit(onOffFieldValue, 1) == 0 ? KnockDownPower.OFF : KnockDownPower.ON);
        // The raw byte goes through DrsDataExtensions.toIntWithUByte before it becomes a
        // BigDecimal. DisplayDuration.Companion.value then maps that number to a setting.
        int displayDurationValue = DrsDataExtensions.INSTANCE.toIntWithUByte(data[3]);
        response.setDisplayDuration(DisplayDuration.Companion.value(BigDecimal.valueOf(displayDurationValue)));
        response.setPointWidth(PointWidth.Companion.forValue(data[4]));
        response.setStrokeWidth(StrokeWidth.Companion.forValue(data[5]));
        // Cross-wind force spans two consecutive bytes, and both are passed raw so that WindForce
        // can combine them.
        byte crossWindForceValueFirstByte = data[6];
        byte crossWindForceValueSecondByte = data[7];
        response.setWindForce(WindForce.Companion.forValues(crossWindForceValueFirstByte, crossWindForceValueSecondByte));
    }

    @Override
    protected void handleResponseErrorOccurred(ConfigurationResponseV1 operationResponse) {
        // On a failed reply the response keeps its decoded fields untouched, and only its status
        // is forced to UNKNOWN.
        operationResponse.setStatusCode(OperationStatusCode.UNKNOWN);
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
        return new RequestData(this.getRequestOpCode());
    }

    /**
     * Shifts the wanted bit down to position 0 and masks it. The mask also clears the sign bits
     * that >> copies in from a negative byte. For example, info 0b0000_0010 with pos 1 gives 1,
     * and with pos 0 gives 0.
     */
    private byte getBit(byte info, int pos) {
        return (byte) ((info >> pos) & 1);
    }
}
