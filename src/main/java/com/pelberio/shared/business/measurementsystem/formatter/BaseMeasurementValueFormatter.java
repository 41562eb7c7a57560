/*
 * Works out how many integer digits a value range needs and keeps that count for the concrete
 * formatters to return from getMaxIntegerDigits.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

public abstract class BaseMeasurementValueFormatter<ValueType> implements MeasurementValueFormatter<ValueType> {

    private int maxIntegerDigits;

    protected void setRange(double rangeMin, double rangeMax) {

        final double positiveMin = Math.abs(rangeMin);
        final double positiveMax = Math.abs(rangeMax);

        // The larger magnitude decides the count: for -50..250, log10(250) ≈ 2.40, which floors to
        // 2, plus one gives 3 digits.
        maxIntegerDigits = (int)Math.floor(Math.log10(
                positiveMax > positiveMin ? positiveMax : positiveMin
        )) + 1;
    }

    @Override
    public int getMaxIntegerDigits() {
        return maxIntegerDigits;
    }
}
