/*
 * Checks that an Integer lies inside a Range with both bounds inclusive, and a null value fails
 * instead of throwing.
 */
package com.pelberio.shared.business.measurementsystem.validation;

import com.pelberio.shared.helper.Range;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class IntegerMeasurementValueValidator implements MeasurementValueValidator<Integer> {

    private final Range<Integer> range;

    public IntegerMeasurementValueValidator(Range<Integer> range) {
        this.range = range;
    }

    @Override
    public boolean validate(Integer value) {
        if (value == null) return false;
        // With a range of 1 to 10, both 1 and 10 pass, while 0 and 11 fail.
        return value >= range.getMin() && value <= range.getMax();
    }
}
