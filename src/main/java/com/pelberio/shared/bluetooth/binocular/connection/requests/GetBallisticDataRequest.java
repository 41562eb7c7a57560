/*
 * Builds the two-byte frame that asks the binoculars for the ballistic data of rifle slot 1, 2 or
 * 3: an opcode followed by a checksum byte. Equality and hash compare only the frame bytes, so two
 * requests for the same slot are equal.
 */
package com.pelberio.shared.bluetooth.binocular.connection.requests;

import com.pelberio.shared.bluetooth.BluetoothHelper;

import java.util.Arrays;

public class GetBallisticDataRequest implements BluetoothRequest {
    /**
     * Opcodes are 2, 4 and 6. The matching replies in GetBallisticDataResponse use the same values
     * with bit 7 set (0x82, 0x84, 0x86).
     */
    private static final byte opCodeRifle1 = 2;
    private static final byte opCodeRifle2 = 4;
    private static final byte opCodeRifle3 = 6;
    private final byte[] rawValue;

    public GetBallisticDataRequest(int rifleNumber) {
        switch (rifleNumber) {
            case 1:
                rawValue = new byte[]{opCodeRifle1, 0};
                break;
            case 2:
                rawValue = new byte[]{opCodeRifle2, 0};
                break;
            case 3:
                rawValue = new byte[]{opCodeRifle3, 0};
                break;
            default:
                throw new IllegalArgumentException("Rifle number must be 1, 2 or 3.");
        }

        // The checksum covers only the opcode at index 0 and overwrites the zero placeholder at
        // index 1.
        rawValue[1] = BluetoothHelper.calculateChecksum(rawValue, 0, 0);
    }

    @Override
    public byte[] getRawValue() {
        return rawValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetBallisticDataRequest that = (GetBallisticDataRequest) o;
        return Arrays.equals(rawValue, that.rawValue);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawValue);
    }
}
