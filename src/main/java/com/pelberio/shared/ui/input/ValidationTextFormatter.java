/*
 * Turns a Range into a localized validation message. It picks the template that fits the range
 * type, formats the bound or bounds with the given MeasurementValueFormatter, and substitutes them
 * for the %s placeholders in order.
 */
package com.pelberio.shared.ui.input;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.helper.Range;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Utility to format the error text for a data validation.
 *
 * @deprecated Use display extensions from ui module
 */
@Deprecated
@kotlin.Deprecated(message = "Use display extensions from ui module")
public class ValidationTextFormatter {

    /**
     * Passed to replaceFirst as a regular expression; it holds no regex metacharacters, so it
     * matches the literal two characters.
     */
    private static final String replaceFormatString = "%s";

    public static <ValueType> String getValidationText(ResourceProvider resourceProvider, Range<ValueType> range, MeasurementValueFormatter<ValueType> valueFormatter) {
        // GreaterThan uses only the minimum, SmallerThan only the maximum and Between both; any
        // other range type gives an empty string.
        switch (range.getRangeType()) {
            case GreaterThan:
                return formatGeraterThan(
                    resourceProvider.getString(R.string.VALIDATOR_VALUE_MUST_BE_GREATER_THAN),
                    valueFormatter.format(range.getMin()));
            case SmallerThan:
                return formatSmallerThan(
                        resourceProvider.getString(R.string.VALIDATOR_VALUE_MUST_BE_SMALLER_THAN),
                        valueFormatter.format(range.getMax())
                );
            case Between:
                return formatBetween(
                        resourceProvider.getString(R.string.VALIDATOR_VALUE_MUST_BE_BETWEEN),
                        valueFormatter.format(range.getMin()),
                        valueFormatter.format(range.getMax())
                );
            default:
                return "";
        }
    }

    /**
     * The first %s takes min and the next one takes max, so "between %s and %s" with 2 and 8
     * becomes "between 2 and 8".
     */
    public static String formatBetween(String errorTextFormatString, String min, String max) {
        return errorTextFormatString
                .replaceFirst(replaceFormatString, min)
                .replaceFirst(replaceFormatString, max);
    }

    public static String formatGeraterThan(String errorTextFormatString, String min) {
        return errorTextFormatString.replaceFirst(replaceFormatString, min);
    }

    public static String formatSmallerThan(String errorTextFormatString, String max) {
        return errorTextFormatString.replaceFirst(replaceFormatString, max);
    }
}
