package com.pelberio.drsconfigurator.business.drs;

import com.pelberio.drsconfigurator.business.drs.data.Int16;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DrsProtocolDataTest {

    @Test
    public void checksumIsTheByteSumWrappingAround() {
        assertEquals((byte) 0x81, DataServiceHelper.calculateChecksum(new byte[]{0x7F, 0x02}));
        assertEquals(0x7F + 0xFF, DataServiceHelper.sumBytes(new byte[]{0x7F, (byte) 0xFF}));
    }

    @Test
    public void int16KeepsItsSignAcrossHigherAndLowerByte() {
        Int16 value = new Int16((short) -300);

        assertEquals((byte) 0xFE, value.getHigherByte());
        assertEquals((byte) 0xD4, value.getLowerByte());
        assertEquals(-300, new Int16(value.getHigherByte(), value.getLowerByte()).value());
    }

    @Test
    public void statusBytesMapToTheirCodes() {
        assertEquals(OperationStatusCode.FAILURE_CHECKSUM_INCORRECT, OperationStatusCode.getStatusCode((byte) 0x0A));
        assertEquals(OperationStatusCode.UNKNOWN, OperationStatusCode.getStatusCode((byte) 0x42));
    }
}
