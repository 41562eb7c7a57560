/*
 * Wraps a java.text.DecimalFormat set up to parse text into BigDecimal and to print numbers
 * without grouping separators, so numeric input can move between strings and BigDecimal values.
 * The static getInstance factories build an instance either for a given locale or for the default
 * locale with caps on integer and fraction digits, and the setters then change the digit limits of
 * the same underlying format. parseNumber and format return null on empty or failing input, while
 * filter returns an empty string.
 */
package com.pelberio.shared.ui.utils;

import at.solvonex.mobile.csslib.log.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class BigDecimalFormat {
    private static String TAG = BigDecimalFormat.class.getSimpleName();

    private DecimalFormat decimalFormat;

    protected BigDecimalFormat(Locale locale) {
        // The cast is needed because setParseBigDecimal and the digit setters belong to
        // DecimalFormat, not to the NumberFormat that getNumberInstance declares.
        decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(locale);
        // With grouping off, 1234.5 in a US locale prints as "1234.5" rather than "1,234.5", and
        // typed digits are not broken up by separators.
        decimalFormat.setGroupingUsed(false);
        // This makes parseObject and parse return BigDecimal values, which the cast in parseNumber
        // depends on.
        decimalFormat.setParseBigDecimal(true);
    }

    protected BigDecimalFormat(int maximumIntegerDigits, int maximumFractionDigits) {
        // Digit caps are applied on top of the default locale's symbols, so a maximum of 2
        // fraction digits turns 3.14159 into "3.14".
        this(Locale.getDefault());
        decimalFormat.setMaximumIntegerDigits(maximumIntegerDigits);
        decimalFormat.setMaximumFractionDigits(maximumFractionDigits);
    }

    public static BigDecimalFormat getInstance() {
        return new BigDecimalFormat(Locale.getDefault());
    }

    public static BigDecimalFormat getInstance(Locale locale) {
        return new BigDecimalFormat(locale);
    }

    public static BigDecimalFormat getInstance(int maximumIntegerDigits, int maximumFractionDigits) {
        return new BigDecimalFormat(maximumIntegerDigits, maximumFractionDigits);
    }

    public void setMaximumFractionDigits(int maxFractionDigits) {
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
    }

    public void setMinimumFractionDigits(int maxFractionDigits) {
        decimalFormat.setMinimumFractionDigits(maxFractionDigits);
    }

    public void setMinimumIntegerDigits(int minIntegerDigits) {
        decimalFormat.setMinimumIntegerDigits(minIntegerDigits);
    }

    public BigDecimal parseNumber(String value) {
        BigDecimal bigDecimal = null;

        if (value != null && !value.isEmpty()) {
            try {
                // parseObject reads a number from the start of the string and ignores trailing
                // text, so "12abc" yields 12, while "abc" throws and leaves the result null.
                bigDecimal = (BigDecimal) decimalFormat.parseObject(value);
            } catch (Exception e) {
                Log.d(TAG, String.format("Unable to convert BigDecimal: %s", value), e);
            }
        }

        return bigDecimal;
    }

    public String format(BigDecimal value) {
        if (value == null) {
            return null;
        }

        String formattedValue = null;
        try {
            formattedValue = decimalFormat.format(value);
        } catch (Exception e) {
            Log.w(this, "Could not format BigDecimal value: " + value);
        }
        return formattedValue;
    }

    public String filter(String value) {
        // Stays empty when parsing fails, including for a null value, because the resulting
        // exception is caught below.
        String formatted = "";
        try {
            Number parsedNumber = decimalFormat.parse(value);

            // Re-formatting the parsed number applies the digit limits, so with a maximum of 2
            // fraction digits "1.239" becomes "1.24".
            formatted = decimalFormat.format(parsedNumber);
        } catch (Exception e) {
            Log.d(TAG, String.format("Unable to convert BigDecimal: %s", value), e);
        }
        return formatted;
    }

    public char getDecimalSeparator() {
        return decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
    }


    public char getGroupingSeparator() {
        return decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
    }
}
