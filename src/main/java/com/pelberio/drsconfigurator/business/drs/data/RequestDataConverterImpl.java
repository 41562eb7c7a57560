/*
 * Turns measured values into fixed-width request fields by narrowing doubles to short or int. The
 * 32-bit path first clamps the value to an upper bound and logs when it does so. The 16-bit path
 * narrows with no bound check.
 */
package com.pelberio.drsconfigurator.business.drs.data;

import at.solvonex.mobile.csslib.log.Log;

import java.math.BigDecimal;

public class RequestDataConverterImpl implements RequestDataConverter {
    private static final String TAG = RequestDataConverterImpl.class.getCanonicalName();

    @Override
    public Int16 getInt16(BigDecimal measuredValue) {
        return getInt16(measuredValue.doubleValue());
    }

    @Override
    public Int16 getInt16(double calculatedValue) {
        // The cast truncates toward zero and keeps only the low 16 bits, so 12.9 gives 12 and
        // 40000.0 wraps to the negative short -25536.
        return new Int16((short) calculatedValue);
    }

    @Override
    public Int32 getIn32(BigDecimal rawMeasuredValue, double maxValue, String calculationValueName) {
        double cm = validateRange(rawMeasuredValue, maxValue, calculationValueName);
        return new Int32((int) cm);
    }

    /**
     * Only the upper bound is enforced: 250.7 with max 200 yields 200, while negative values pass
     * through unchanged. Any exception, such as a null input, is logged and leaves the result at
     * 0.
     */
    private double validateRange(BigDecimal perf, double maxValue, String calculationValueName) {
        double perfValue = 0;
        try {
            perfValue = perf.doubleValue();
            if (perfValue > maxValue) {
                Log.w(TAG, String.format("calculated '%s' value exceeded max value. RawValue: %s, MaxValue: %s. Taking MaxValue", calculationValueName, perf, maxValue));
                perfValue = maxValue;
            }
        } catch (Exception exc) {
            Log.e(TAG, String.format("error while calculating '%s' for SetCalculationDrsOperation", calculationValueName), exc);
        }
        return perfValue;
    }
}
