/*
 * Normalizes a list of shorts to exactly BallisticTable.DATA_POINT_COUNT entries. Null or empty
 * input gives all default values, longer input is cut to its first DATA_POINT_COUNT values, and
 * shorter input is padded with its last element.
 */
package com.pelberio.drsconfigurator.helper;

import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BallisticTableDataPointsFiller {

    public static List<Short> fillDataPoints(final List<Short> dataPoints) {
        List<Short> result = new ArrayList<>(Collections.nCopies(BallisticTable.DATA_POINT_COUNT, BallisticTable.DEFAULT_DATA_POINT_VALUE));

        if (dataPoints == null || dataPoints.size() == 0) {
            Collections.fill(result, BallisticTable.DEFAULT_DATA_POINT_VALUE);
        } else if (dataPoints.size() > BallisticTable.DATA_POINT_COUNT) {
            Collections.copy(result, dataPoints.subList(0, BallisticTable.DATA_POINT_COUNT));
        }
        else {
            // Within this branch the size is at most the count, so this only triggers on an exact
            // match and hands back the input list itself rather than a new list.
            if (dataPoints.size() >= BallisticTable.DATA_POINT_COUNT) {
                return dataPoints;
            }

            //fill up missing data with last element of datapoints.
            Collections.fill(result, dataPoints.get(dataPoints.size() - 1));
            // Copying overwrites the leading slots and leaves the padding in the tail. For
            // example, a count of 4 and input [5, 7] give [5, 7, 7, 7].
            Collections.copy(result, dataPoints);
        }

        return result;
    }
}
