/*
 * Validates the three-byte acknowledgement of a configuration write: opcode 0x87, status,
 * checksum. It keeps no fields, so building the object without an exception is the confirmation.
 */
package com.pelberio.shared.bluetooth.binocular.connection.responses;

import com.pelberio.shared.bluetooth.BluetoothHelper;
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException;
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SetConfigurationDataResponse {
    private static final byte opCodeForResponse = (byte) 0x87;

    public SetConfigurationDataResponse(byte[] values) throws InvalidChecksumException, NonSucessStatusCodeException {
        if (values == null || values.length != 3) throw new IllegalArgumentException("Byte array must be of length 3.");

        values = ByteBuffer.wrap(values).order(ByteOrder.LITTLE_ENDIAN).array();

        // The checksum over bytes 0 and 1 is compared first, then the opcode (an unchecked
        // RuntimeException on mismatch), then the status, where any value but 1 raises
        // NonSucessStatusCodeException.
        byte checksum = BluetoothHelper.calculateChecksum(values, 0, 1);
        if (values[2] != checksum) throw new InvalidChecksumException();

        byte opCode = values[0];
        byte status = values[1];

        if (opCode != opCodeForResponse) {
            throw new RuntimeException("Invalid response op code from ELRangeNext device.");
        }

        if (status != 1) {
            throw new NonSucessStatusCodeException();
        }
    }
}
