/*
 * Formats integers with plain toString and parses them with the default-locale NumberFormat. It
 * reports zero fraction digits, and the range sets only the maximum integer digit count.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.helper.Range;

import java.text.NumberFormat;
import java.text.ParseException;

public class IntegerMeasurementValueFormatter
        extends BaseMeasurementValueFormatter<Integer>
        implements MeasurementValueFormatter<Integer> {

    public IntegerMeasurementValueFormatter(Range<Integer> range) {
        setRange(range.getMin().doubleValue(), range.getMax().doubleValue());
    }

    @Override
    public String format(Integer value) {
        return value.toString(); // No grouping separators
    }

    @Override
    public Integer parse(String stringValue) {
        try {
            // NumberFormat may return a Long or a Double, and intValue drops any fraction; in a
            // locale that uses '.' as the decimal mark, "12.7" becomes 12.
            return NumberFormat.getInstance().parse(stringValue).intValue();
        } catch (ParseException e) {
            // When the text cannot be parsed, the failure is logged and null is returned, so
            // callers must handle a null result.
            Log.w(this, "Could not parse string to integer value! " + stringValue);
            return null;
        }
    }

    @Override
    public int getMaxFractionDigits() {
        return 0;
    }

    @Override
    public void setRange(Range<Integer> range) {
        setRange(range.getMin().doubleValue(), range.getMax().doubleValue());
    }
}
