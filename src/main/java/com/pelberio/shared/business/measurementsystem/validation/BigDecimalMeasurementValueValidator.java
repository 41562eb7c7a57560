/*
 * Checks that a BigDecimal lies inside a Range with both bounds included. The two factories take
 * either a configuration's range or a range directly.
 */
package com.pelberio.shared.business.measurementsystem.validation;

import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class BigDecimalMeasurementValueValidator implements MeasurementValueValidator<BigDecimal> {

    public static BigDecimalMeasurementValueValidator from(final MeasurementValueConfiguration<BigDecimal> configuration) {
        return new BigDecimalMeasurementValueValidator(configuration.getRange());
    }

    public static BigDecimalMeasurementValueValidator from(final Range<BigDecimal> range) {
        return new BigDecimalMeasurementValueValidator(range);
    }

    private Range<BigDecimal> range;

    private BigDecimalMeasurementValueValidator(final Range<BigDecimal> range) {
        this.range = range;
    }

    @Override
    public boolean validate(BigDecimal value) {
        // A null value always fails here instead of throwing.
        if (value == null) return false;
        // compareTo ignores scale, so 100.0 and 100 count as equal. With a range of 0 to 100, both
        // pass, while 100.01 fails.
        return value.compareTo(range.getMin()) >= 0 && value.compareTo(range.getMax()) <= 0;
    }
}
