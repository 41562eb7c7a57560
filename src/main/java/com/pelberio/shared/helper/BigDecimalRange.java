package com.pelberio.shared.helper;

import java.math.BigDecimal;

public class BigDecimalRange extends Range<BigDecimal> {
    /**
     * creates a range instance with two values which are automatically rounded to the given maxFractionDigits,
     * the start point towards positive infinity and the end point towards negative infinity.
     *
     * @param start start point
     * @param end end point
     * @param maxFractionDigits Number of fraction digits next to the decimal point.
     */
    public BigDecimalRange(BigDecimal start, BigDecimal end, int maxFractionDigits) {
        super(start.setScale(maxFractionDigits, BigDecimal.ROUND_CEILING),
              end.setScale(maxFractionDigits, BigDecimal.ROUND_FLOOR));
    }

    /**
     * creates a range instance with two values which are automatically rounded to the given maxFractionDigits.
     *
     * @param start start point
     * @param end end point
     * @param maxFractionDigits Number of fraction digits next to the decimal point.
     */
    public static BigDecimalRange valueOf(double start, double end, int maxFractionDigits) {
        return new BigDecimalRange(BigDecimal.valueOf(start), BigDecimal.valueOf(end), maxFractionDigits);
    }
}
