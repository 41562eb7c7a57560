/*
 * Wraps a locale-bound DecimalFormat that parses text to BigDecimal and formats BigDecimal back to
 * text without grouping separators. Each factory call builds a fresh instance; the two-int variant
 * also caps integer and fraction digits using the default locale. parseNumber and format turn null
 * input and any failure into null, while filter turns failure into an empty string.
 */
package com.pelberio.shared.helper;

import at.solvonex.mobile.csslib.log.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BigDecimalFormat {

    private static String TAG = BigDecimalFormat.class.getSimpleName();
    private DecimalFormat decimalFormat;

    protected BigDecimalFormat(Locale locale) {
        // The cast assumes the number instance is a DecimalFormat; grouping is off so output like
        // "1234.5" can be read back by the same object, and parsing yields BigDecimal rather than
        // Double.
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setParseBigDecimal(true);
    }

    protected BigDecimalFormat(int maximumIntegerDigits, int maximumFractionDigits) {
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

    public void setMaximumFractionDigits(int newValue) {
        decimalFormat.setMaximumFractionDigits(newValue);
    }

    public void setMinimumFractionDigits(int newValue) {
        decimalFormat.setMinimumFractionDigits(newValue);
    }

    public void setMinimumIntegerDigits(int newValue) {
        decimalFormat.setMinimumIntegerDigits(newValue);
    }

    public BigDecimal parseNumber(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            // Text with no number at its start throws, which is logged and turned into null.
            return (BigDecimal) decimalFormat.parseObject(value);
        } catch (final Exception e) {
            Log.d(TAG, String.format("Unable to convert BigDecimal: %s", value), e);
        }
        return null;
    }

    public String format(BigDecimal value) {
        if (value == null) {
            return null;
        }

        try {
            return decimalFormat.format(value);
        } catch (final Exception e) {
            Log.w(this, "Could not format BigDecimal value: " + value);
        }
        return null;
    }

    /**
     * Parses the leading number and reformats it, so with two maximum fraction digits in a '.'
     * locale "1.234x" becomes "1.23"; null input throws and yields "".
     */
    public String filter(String value) {
        try {
            Number number = decimalFormat.parse(value);
            return decimalFormat.format(number);
        } catch (final Exception e) {
            Log.d(TAG, String.format("Unable to convert BigDecimal: %s", value), e);
        }
        return "";
    }

    public char getDecimalSeparator() {
        return decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
    }

    public char getGroupingSeparator() {
        return decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
    }
}
