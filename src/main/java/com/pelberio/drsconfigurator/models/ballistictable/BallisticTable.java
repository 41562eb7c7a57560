/*
 * Holds one ballistic table's type and data points, and splits the points into numbered groups of
 * eight for transfer, plus an initialization payload carrying the table number and group count.
 */
package com.pelberio.drsconfigurator.models.ballistictable;

import com.pelberio.drsconfigurator.business.drs.data.Int8;
import com.pelberio.drsconfigurator.helper.BallisticTableDataPointsFiller;

import java.util.ArrayList;
import java.util.List;

public class BallisticTable {

    public static final int DATA_POINT_COUNT = 64;
    public static final Short DEFAULT_DATA_POINT_VALUE = (short)0;

    public static final int OCTET_BIT_SIZE = 8;
    public static final int PACKET_VALUE_SIZE_BIT = 8;

    private BallisticTableType ballisticTableType;
    private List<Short> dataPoints;


    public BallisticTable(BallisticTableType ballisticTableType, List<Short> dataPoints) {
        this.ballisticTableType = ballisticTableType;
        // The incoming list goes through the filler before being stored, so later methods work on
        // the filler's result.
        this.dataPoints = BallisticTableDataPointsFiller.fillDataPoints(dataPoints);
    }

    public Int8 createInitializationPayload() {
        // The second value is the count of eight-point groups: 64 points give 64 / 8 = 8, and
        // integer division drops any remainder.
        return new Int8(
                ballisticTableType.getTableNumber(),
                (byte)(dataPoints.size() / OCTET_BIT_SIZE)
        );
    }

    public List<Short> getDataPoints() {
        return dataPoints;
    }

    public BallisticTableType getBallisticTableType() {
        return ballisticTableType;
    }

    public List<BallisticTableTransferPacket> createTransferPackets() {
        List<BallisticTableTransferPacket> result = new ArrayList<>();

        // Runs 64 / 8 = 8 times with packet numbers 1 to 8; fewer than 64 stored points makes
        // subList throw IndexOutOfBoundsException.
        for (int i = 0; i < DATA_POINT_COUNT / OCTET_BIT_SIZE; i++) {
            int startIndex = i * OCTET_BIT_SIZE;

            result.add(new BallisticTableTransferPacket(
                    this.ballisticTableType,
                    (byte)(i + 1),
                    dataPoints.subList(startIndex, startIndex + OCTET_BIT_SIZE)
            ));
        }

        return result;
    }

}
