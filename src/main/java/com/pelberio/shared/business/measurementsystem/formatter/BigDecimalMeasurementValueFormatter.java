/*
 * Formats and parses BigDecimal measurement values through one BigDecimalFormat that the
 * constructor sets up with a fixed fraction digit count and a minimum integer digit count. The
 * range only feeds the inherited maximum integer digit count.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

import com.pelberio.shared.helper.Range;
import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.math.BigDecimal;

public class BigDecimalMeasurementValueFormatter
        extends BaseMeasurementValueFormatter<BigDecimal>
        implements MeasurementValueFormatter<BigDecimal> {

    private BigDecimalFormat bigDecimalFormat;
    private int maxFractionDigits;

    public BigDecimalMeasurementValueFormatter(Range<BigDecimal> range,
                                               int minIntegerDigits, int maxFractionDigits) {
        setRange(range.getMin().doubleValue(), range.getMax().doubleValue());

        this.maxFractionDigits = maxFractionDigits;

        bigDecimalFormat = BigDecimalFormat.getInstance();
        bigDecimalFormat.setMaximumFractionDigits(maxFractionDigits);
        // Minimum and maximum fraction digits are both set to maxFractionDigits, which asks for a
        // fixed fraction length rather than a span.
        bigDecimalFormat.setMinimumFractionDigits(maxFractionDigits);
        bigDecimalFormat.setMinimumIntegerDigits(minIntegerDigits);
    }

    @Override
    public String format(BigDecimal value) {
        return bigDecimalFormat.format(value);
    }

    @Override
    public BigDecimal parse(String stringValue) {
        return bigDecimalFormat.parseNumber(stringValue);
    }

    @Override
    public int getMaxFractionDigits() {
        return maxFractionDigits;
    }

    @Override
    public void setRange(Range<BigDecimal> range) {
        setRange(range.getMin().doubleValue(), range.getMax().doubleValue());
    }
}
