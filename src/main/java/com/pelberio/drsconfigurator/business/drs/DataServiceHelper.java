/*
 * Static helpers for the data service: a wrapping one-byte checksum, an unsigned byte sum, and a
 * lookup of a GATT service by UUID.
 */
package com.pelberio.drsconfigurator.business.drs;

import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class DataServiceHelper {


    public static byte calculateChecksum(byte[] values) {

        byte checksum = 0;

        if (values != null) {
            for (byte b : values) {
                // Byte addition wraps modulo 256, so {0x7F, 0x02} gives (byte) 0x81, which is
                // -127; a null array yields 0.
                checksum += b;
            }
        }

        return checksum;
    }


    public static int sumBytes(byte[] values) {

        int result = 0;

        if (values != null) {
            for (int i : values) {
                // Each byte widens to int with its sign, and the 0xff mask makes it unsigned, so
                // {-1, 1} sums to 256, not 0.
                result += (i & 0xff);
            }
        }

        return result;
    }


    public static BluetoothGattService getDrsService(List<BluetoothGattService> services, UUID uuid) {

        if (services != null) {
            for (BluetoothGattService bleService : services) {
                // Returns the first service with a matching UUID, or null when the list is null or
                // nothing matches.
                if (bleService.getUuid().equals(uuid)) {
                    return bleService;
                }
            }
        }

        return null;
    }
}
