/*
 * Builds an outgoing request frame: the opcode byte, then data bytes with multi-byte values
 * appended little-endian, and on output a checksum byte; the payload is whatever lies between
 * opcode and checksum.
 */
package com.pelberio.drsconfigurator.business.drs.data;

import at.solvonex.mobile.csslib.primitives.Bytes;

import com.pelberio.drsconfigurator.business.drs.DataServiceHelper;
import com.pelberio.drsconfigurator.business.drs.RequestOpCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestData {

    /**
     * Index 0 always holds the opcode; the checksum is never stored here but computed on each
     * getBytes call.
     */
    private List<Byte> requestData = new ArrayList<>();

    public RequestData(RequestOpCode requestOpCode) {
        requestData.add(requestOpCode.getCode());
    }

    public void add(byte data) {
        requestData.add(data);
    }

    // multi-byte values are sent little-endian
    public void add(Int16 data) {
        requestData.add(data.getLowerByte());
        requestData.add(data.getHigherByte());
    }

    public void add(Int32 data) {
        requestData.add(data.getLowerByte());
        requestData.add(data.getLowerMiddleByte());
        requestData.add(data.getHigherMiddleByte());
        requestData.add(data.getHigherByte());
    }

    // request bytes followed by their checksum
    public byte[] getBytes() {
        List<Byte> bytes = new ArrayList<>(requestData);
        // The checksum covers the opcode and data only, so it is computed before being appended.
        bytes.add(DataServiceHelper.calculateChecksum(Bytes.toArray(requestData)));
        return Bytes.toArray(bytes);
    }

    public byte[] getPayload() {
        byte[] bytes = getBytes();
        // Opcode plus checksum alone gives length 2 and no payload; opcode, 0x05, checksum gives
        // length 3 and payload {0x05}.
        if(!(bytes.length > 2)) return new byte[0];
        return Arrays.copyOfRange(getBytes(), 1, bytes.length - 1);
    }
}
