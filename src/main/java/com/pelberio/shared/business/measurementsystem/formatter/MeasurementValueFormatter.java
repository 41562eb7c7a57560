/*
 * Contract for turning measurement values into text and back, and for reporting the digit limits
 * derived from a range.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

import com.pelberio.shared.helper.Range;

public interface MeasurementValueFormatter<ValueType> {
    String format(ValueType value);
    ValueType parse(String stringValue);
    int getMaxIntegerDigits();
    int getMaxFractionDigits();
    void setRange(Range<ValueType> range);
}
