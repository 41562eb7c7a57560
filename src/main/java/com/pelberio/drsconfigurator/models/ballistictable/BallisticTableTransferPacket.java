/*
 * Holds one packet of a ballistic table transfer: table type, packet number and raw short values.
 * calculatePayload splits each value into two bytes through Int16.
 */
package com.pelberio.drsconfigurator.models.ballistictable;

import com.pelberio.drsconfigurator.business.drs.data.Int16;

import java.util.List;

public class BallisticTableTransferPacket {

    BallisticTableType tableType;
    byte packetNumber;
    List<Short> rawData;

    public BallisticTableTransferPacket(BallisticTableType tableType, byte packetNumber, List<Short> rawData) {
        this.tableType = tableType;
        this.packetNumber = packetNumber;
        this.rawData = rawData;
    }

    public byte[] calculatePayload() {
        // The buffer is always twice PACKET_VALUE_SIZE_BIT bytes. rawData must hold at most
        // PACKET_VALUE_SIZE_BIT values, and fewer values leave trailing zero bytes.
        byte[] result = new byte[2 * BallisticTable.PACKET_VALUE_SIZE_BIT];

        for (int i = 0; i < rawData.size(); i++) {
            Int16 int16 = new Int16(rawData.get(i));
            // Value i fills bytes 2i and 2i+1, lower byte first. For example, value 2 fills bytes
            // 4 and 5.
            result[i * 2] = int16.getLowerByte();
            result[(i * 2) + 1] = int16.getHigherByte();
        }

        return result;
    }

    public BallisticTableType getTableType() {
        return tableType;
    }

    public byte getPacketNumber() {
        return packetNumber;
    }

    @Override
    public String toString() {
        // The raw data is left out of the text.
        String result = String.format("BallisticTableType: %s\n", tableType.toString());
        result += String.format("PacketNumber: %s\n", packetNumber);

        return result;
    }
}
