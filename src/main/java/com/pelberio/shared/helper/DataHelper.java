/*
 * Rounds doubles to a number of decimal places through BigDecimal; the shorter overloads default
 * to HALF_UP and no pre-truncation.
 */
package com.pelberio.shared.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DataHelper {
    public static double round(double doubleToRound, int precision) {
        return round(doubleToRound, precision, RoundingMode.HALF_UP);
    }

    public static double round(double doubleToRound, int precision, RoundingMode roundingMode) {
        return round(doubleToRound, precision, roundingMode, false);
    }

    public static double round(double doubleToRound, int exactDecimalPlaces, RoundingMode roundingMode, boolean checkSubPrecision) {
        // valueOf uses the double's decimal string, so 2.345 rounds HALF_UP to 2.35 at two places.
        BigDecimal bigDecimalToRound = BigDecimal.valueOf(doubleToRound);

        if (checkSubPrecision) {
            // Truncates to one extra digit first: 2.3451 with HALF_DOWN at two places becomes
            // 2.345, then 2.34 rather than 2.35.
            bigDecimalToRound = bigDecimalToRound.setScale(exactDecimalPlaces + 1, RoundingMode.FLOOR);
        }

        return bigDecimalToRound.setScale(exactDecimalPlaces, roundingMode).doubleValue();
    }

    private static DecimalFormat getNumberFormat() {
        DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
        format.setParseBigDecimal(true);
        return format;
    }
}
