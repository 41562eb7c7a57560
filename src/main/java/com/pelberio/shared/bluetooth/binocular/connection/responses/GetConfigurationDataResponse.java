/*
 * Parses the eight-byte configuration reply with opcode 0x88 into enum settings. It checks the
 * length, then the checksum of the bytes before byte 7 against byte 7, then the opcode and status,
 * and only then decodes. Byte 4 holds unit bit flags in the same layout that
 * SetConfigurationDataRequest writes. The class is abstract, so only subclasses create instances,
 * through this constructor.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses;

import com.pelberio.shared.bluetooth.BluetoothHelper;
import com.pelberio.shared.bluetooth.binocular.connection.enums.ActiveRifleSlot;
import com.pelberio.shared.bluetooth.binocular.connection.enums.AirPressureUnit;
import com.pelberio.shared.bluetooth.binocular.connection.enums.BrightnessCurve;
import com.pelberio.shared.bluetooth.binocular.connection.enums.DistanceUnit;
import com.pelberio.shared.bluetooth.binocular.connection.enums.SecondLineValue;
import com.pelberio.shared.bluetooth.binocular.connection.enums.TemperatureUnit;
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException;
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class GetConfigurationDataResponse {
    private static final byte opCodeForResponse = (byte) 0x88;
    private final SecondLineValue secondLineValue;
    private final BrightnessCurve brightnessCurve;
    private final DistanceUnit distanceUnit;
    private final TemperatureUnit temperatureUnit;
    private final AirPressureUnit airPressureUnit;
    private final ActiveRifleSlot rifleNumber;

    public GetConfigurationDataResponse(byte[] values) throws InvalidChecksumException, NonSucessStatusCodeException {
        if (values == null || values.length != 8) throw new IllegalArgumentException("Byte array must be of length 8.");

        values = ByteBuffer.wrap(values).order(ByteOrder.LITTLE_ENDIAN).array();

        // Checked before the opcode, so a damaged frame surfaces as InvalidChecksumException. A
        // wrong opcode throws an unchecked RuntimeException.
        byte checksum = BluetoothHelper.calculateChecksum(values, 0, 6);
        if (values[7] != checksum) throw new InvalidChecksumException();

        byte receivedOpCode = values[0];
        byte status = values[1];
        if (receivedOpCode != opCodeForResponse)
            throw new RuntimeException("Invalid response op code from ELRangeNext device.");
        if (status != 1) throw new NonSucessStatusCodeException();

        // Unknown codes do not fail: secondLineValue falls back to SECOND_LINE_NOT_ACTIVE and
        // brightnessCurve to BRIGHTNESS_CURVE_1.
        secondLineValue = SecondLineValue.getEnum(values[2]);
        brightnessCurve = BrightnessCurve.getEnum(values[3]);
        byte byte4 = values[4];
        // A clear bit means the metric default; for example, flags 5 (bits 0 and 2) give YARDS,
        // CELSIUS and INCH_OF_MERCURY.
        distanceUnit = BluetoothHelper.isBitSetInByte(byte4, 0) ? DistanceUnit.YARDS : DistanceUnit.METER;
        temperatureUnit = BluetoothHelper.isBitSetInByte(byte4, 1) ? TemperatureUnit.FAHRENHEIT : TemperatureUnit.CELSIUS;
        airPressureUnit = BluetoothHelper.isBitSetInByte(byte4, 2) ? AirPressureUnit.INCH_OF_MERCURY : AirPressureUnit.HECTOPASCAL;
        // Byte 5 goes through ActiveRifleSlot's companion getEnum, unlike the other settings,
        // which use their own static getEnum.
        rifleNumber = ActiveRifleSlot.Companion.getEnum(values[5]);
    }

    public SecondLineValue getSecondLineValue() {
        return secondLineValue;
    }

    public BrightnessCurve getBrightnessCurve() {
        return brightnessCurve;
    }

    public DistanceUnit getDistanceUnit() {
        return distanceUnit;
    }

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public AirPressureUnit getAirPressureUnit() {
        return airPressureUnit;
    }

    public ActiveRifleSlot getRifleNumber() {
        return rifleNumber;
    }
}
