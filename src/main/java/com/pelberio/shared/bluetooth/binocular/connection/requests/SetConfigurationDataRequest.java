/*
 * Builds the seven-byte frame that writes display and unit settings to the binoculars: opcode,
 * second-line code, brightness code, unit flags, rifle slot, a belonging code marking the change
 * as the client's, and a trailing checksum. Enum codes come from each enum's getValue, while the
 * three unit choices are packed into bit flags. The reply opcode 0x87 checked by
 * SetConfigurationDataResponse is this opcode 7 with bit 7 set.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests;

import com.pelberio.shared.bluetooth.BluetoothHelper;
import com.pelberio.shared.bluetooth.binocular.connection.enums.AirPressureUnit;
import com.pelberio.shared.bluetooth.binocular.connection.enums.Belonging;
import com.pelberio.shared.bluetooth.binocular.connection.enums.BrightnessCurve;
import com.pelberio.shared.bluetooth.binocular.connection.enums.DistanceUnit;
import com.pelberio.shared.bluetooth.binocular.connection.enums.SecondLineValue;
import com.pelberio.shared.bluetooth.binocular.connection.enums.TemperatureUnit;

import java.util.Arrays;

public class SetConfigurationDataRequest implements BluetoothRequest {
    private static final byte opCode = 7;
    private final byte[] rawValue;

    public SetConfigurationDataRequest(byte rifleNumber, SecondLineValue secondLineValue, BrightnessCurve brightnessCurve,
                                       DistanceUnit distanceUnit, TemperatureUnit temperatureUnit, AirPressureUnit airPressureUnit) {
        // Only slots 1 to 3 are accepted. A null secondLineValue or brightnessCurve fails later at
        // getValue, while a null unit just leaves its bit clear.
        if (rifleNumber < 1 || rifleNumber > 3) throw new IllegalArgumentException("Rifle number must be 1, 2 or 3.");

        // Unit flags: bit 0 yards, bit 1 Fahrenheit, bit 2 inch of mercury
        byte byte0 = 0;
        // Example: YARDS, FAHRENHEIT and HECTOPASCAL set bits 0 and 1, giving flags 3.
        if (distanceUnit == DistanceUnit.YARDS) byte0 = BluetoothHelper.setBitInByte(byte0, 0);
        if (temperatureUnit == TemperatureUnit.FAHRENHEIT) byte0 = BluetoothHelper.setBitInByte(byte0, 1);
        if (airPressureUnit == AirPressureUnit.INCH_OF_MERCURY) byte0 = BluetoothHelper.setBitInByte(byte0, 2);

        rawValue = new byte[]{opCode, secondLineValue.getValue(), brightnessCurve.getValue(),
                byte0, rifleNumber, Belonging.DATA_CHANGED_BY_CLIENT.getValue(), 0};

        // Passing 0 and length-2 (5) keeps the checksum to the bytes ahead of the zero placeholder
        // at index 6, which then takes the result.
        byte checksum = BluetoothHelper.calculateChecksum(rawValue, 0, rawValue.length - 2);
        rawValue[rawValue.length - 1] = checksum;
    }

    @Override
    public byte[] getRawValue() {
        return rawValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetConfigurationDataRequest that = (SetConfigurationDataRequest) o;
        return Arrays.equals(rawValue, that.rawValue);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawValue);
    }
}
