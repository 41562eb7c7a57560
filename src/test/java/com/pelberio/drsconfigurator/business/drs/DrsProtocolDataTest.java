/*
 * Tests the DRS byte protocol without a device: the additive checksum, signed 16-bit splitting,
 * status byte mapping, the request bytes of a table packet, and how the table, firmware and sensor
 * operations validate and decode replies. Decoded results reach each test through the operation's
 * listener, here an AtomicReference setter. A null listener or packet is passed where the test
 * only builds a request or validates bytes.
 */
package com.pelberio.drsconfigurator.business.drs;

import com.pelberio.drsconfigurator.business.drs.data.Int16;
import com.pelberio.drsconfigurator.business.drs.procedures.BallisticTableTransferDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetFirmwareVersionDrsOperation;
import com.pelberio.drsconfigurator.business.drs.procedures.GetSensorValuesDrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.BallisticTableTransferResponse;
import com.pelberio.drsconfigurator.business.drs.result.FirmwareResponse;
import com.pelberio.drsconfigurator.business.drs.result.SensorValuesResponse;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableTransferPacket;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrsProtocolDataTest {

    /**
     * A random UUID is enough, as no test sends anything over a characteristic.
     */
    private static final UUID CHARACTERISTIC = UUID.randomUUID();

    @Test
    public void checksumIsTheByteSumWrappingAround() {
        // 0x7F + 0x02 = 0x81, kept as one byte.
        assertEquals((byte) 0x81, DataServiceHelper.calculateChecksum(new byte[]{0x7F, 0x02}));
        // sumBytes counts 0xFF as 255, not -1, and does not wrap: 127 + 255 = 382.
        assertEquals(0x7F + 0xFF, DataServiceHelper.sumBytes(new byte[]{0x7F, (byte) 0xFF}));
    }

    @Test
    public void int16KeepsItsSignAcrossHigherAndLowerByte() {
        Int16 value = new Int16((short) -300);

        // -300 is 0xFED4 in two's complement, so the high byte is 0xFE and the low byte 0xD4;
        // joining them must restore the sign.
        assertEquals((byte) 0xFE, value.getHigherByte());
        assertEquals((byte) 0xD4, value.getLowerByte());
        assertEquals(-300, new Int16(value.getHigherByte(), value.getLowerByte()).value());
    }

    @Test
    public void statusBytesMapToTheirCodes() {
        assertEquals(OperationStatusCode.FAILURE_CHECKSUM_INCORRECT, OperationStatusCode.getStatusCode((byte) 0x0A));
        // A byte with no mapping yields UNKNOWN.
        assertEquals(OperationStatusCode.UNKNOWN, OperationStatusCode.getStatusCode((byte) 0x42));
    }

    @Test
    public void ballisticTablePacketIsEncodedAsOpCodeTableAndPacketNibblesLittleEndianValuesAndChecksum() {
        BallisticTableTransferPacket packet = new BallisticTableTransferPacket(BallisticTableType.MAX, (byte) 3, Arrays.asList((short) 1, (short) -2));

        byte[] request = new BallisticTableTransferDrsOperation(null, CHARACTERISTIC, packet).getOperationRequest();

        // 0x02 is the op code; 0x23 carries the packet number 3 in its low nibble; the values 1
        // and -2 follow low byte first as 01 00 and FE FF; twelve zeros fill the payload to 16
        // bytes; and the checksum is 02+23+01+00+FE+FF = 0x223, kept as 0x23.
        assertArrayEquals(new byte[]{0x02, 0x23, 0x01, 0x00, (byte) 0xFE, (byte) 0xFF,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x23}, request);
    }

    @Test
    public void transferResponseReportsItsStatus() {
        AtomicReference<BallisticTableTransferResponse> result = new AtomicReference<>();
        BallisticTableTransferDrsOperation operation = new BallisticTableTransferDrsOperation(result::set, CHARACTERISTIC, null);
        // 0x82 + 0x05 = 0x87, so the last byte is a matching checksum; 0x05 is the status byte
        // that the assertion expects to map to SUCCESS_PACKET_RECEIVED.
        byte[] response = {(byte) 0x82, 0x05, (byte) 0x87};

        assertTrue(operation.validateResponse(response));
        operation.processResponse(response);

        assertEquals(OperationStatusCode.SUCCESS_PACKET_RECEIVED, result.get().getStatusCode());
    }

    @Test
    public void responsesWithABadChecksumOrOpCodeAreRefused() {
        BallisticTableTransferDrsOperation operation = new BallisticTableTransferDrsOperation(null, CHARACTERISTIC, null);

        // Only the checksum is wrong here, off by one.
        assertFalse(operation.validateResponse(new byte[]{(byte) 0x82, 0x05, (byte) 0x88}));
        // The checksum 0x81 + 0x05 = 0x86 matches, so the refusal comes from op code 0x81 where
        // 0x82 is expected.
        assertFalse(operation.validateResponse(new byte[]{(byte) 0x81, 0x05, (byte) 0x86}));
    }

    @Test
    public void firmwareVersionIsDecodedHighByteFirst() {
        AtomicReference<FirmwareResponse> result = new AtomicReference<>();

        new GetFirmwareVersionDrsOperation(result::set, CHARACTERISTIC).processResponse(new byte[]{0x02, 0x11});

        assertEquals(OperationStatusCode.SUCCESS, result.get().getStatusCode());
        // The second byte's hex comes first, so {0x02, 0x11} reads "1102".
        assertEquals("1102", result.get().firmwareVersion);
    }

    @Test
    public void sensorValuesCarryTheBatteryLevelAndAreRefusedWithABadChecksum() {
        AtomicReference<SensorValuesResponse> result = new AtomicReference<>();
        GetSensorValuesDrsOperation operation = new GetSensorValuesDrsOperation(result::set, CHARACTERISTIC);
        // The battery level sits low byte first at indices 6 and 7 (0x012C = 300); the checksum is
        // 0x8F + 0x01 + 0x2C + 0x01 = 0xBD.
        byte[] response = {(byte) 0x8F, 0x01, 0, 0, 0, 0, 0x2C, 0x01, (byte) 0xBD};

        assertTrue(operation.validateResponse(response));
        response[8] = 0;
        assertFalse(operation.validateResponse(response));
        // processResponse gets the altered array and, as the assertions show, still decodes the
        // status and the level, whose bytes are untouched.
        operation.processResponse(response);

        assertEquals(OperationStatusCode.SUCCESS, result.get().getStatusCode());
        assertEquals(Short.valueOf((short) 300), result.get().batteryLevel);
    }
}
