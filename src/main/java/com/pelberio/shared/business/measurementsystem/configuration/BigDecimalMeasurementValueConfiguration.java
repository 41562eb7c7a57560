package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverter;
import com.pelberio.shared.business.measurementsystem.formatter.BigDecimalMeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.helper.BigDecimalRange;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

/**
 * Implementation of a {@link MeasurementValueConfiguration} holding information
 * for values based on a BigDecimal. Also designates the minimum number of
 * integer digits and the maximum number of fraction digits.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class BigDecimalMeasurementValueConfiguration extends MeasurementValueConfiguration<BigDecimal> {

    private final int minIntegerDigits;
    private final int maxFractionDigits;

    /**
     * <p>Constructor of the configuration object.</p>
     *
     * @param unit             The unit of the measurement value.
     * @param range            The valid range of the measurement value.
     * @param defaultValue     The default value of the measurement value.
     * @param minIntegerDigits The minimum number of integer digits of the value.
     * @param maxFractionDigits The maximum number of fraction digits of the value.
     */
    public BigDecimalMeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                                   final Range<BigDecimal> range,
                                                   final BigDecimal defaultValue,
                                                   final int minIntegerDigits,
                                                   final int maxFractionDigits) {
        super(unit,
                range,
                defaultValue,
                new BigDecimalMeasurementValueFormatter(range, minIntegerDigits, maxFractionDigits),
                BigDecimalMeasurementValueValidator.from(range));
        this.minIntegerDigits = minIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    /**
     * <p>Constructor of the configuration object for values that can be null.</p>
     *
     * @param unit             The unit of the measurement value.
     * @param range            The valid range of the measurement value.
     * @param emptyValueValid  If the value is allowed to be {@code null}.
     * @param defaultValue     The default value of the measurement value.
     * @param minIntegerDigits The minimum number of integer digits of the value.
     * @param maxFractionDigits The maximum number of fraction digits of the value.
     */
    public BigDecimalMeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                                   final Range<BigDecimal> range,
                                                   final boolean emptyValueValid,
                                                   final BigDecimal defaultValue,
                                                   final int minIntegerDigits,
                                                   final int maxFractionDigits) {
        super(unit,
                range,
                emptyValueValid,
                defaultValue,
                new BigDecimalMeasurementValueFormatter(range, minIntegerDigits, maxFractionDigits),
                BigDecimalMeasurementValueValidator.from(range));
        this.minIntegerDigits = minIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    public static BigDecimalMeasurementValueConfiguration fromMeasurementValueConfiguration(
            final MeasurementSystemConstants.Units convertedUnit,
            final BigDecimal convertedDefaultValue,
            final BigDecimalMeasurementValueConfiguration measurementValueConfiguration,
            final MeasurementValueConverter<BigDecimal> measurementValueConverter) {
        final Range<BigDecimal> convertedRange = convertRange(
                measurementValueConfiguration.getRange(),
                measurementValueConverter,
                measurementValueConfiguration.getMaxFractionDigits());
        return new BigDecimalMeasurementValueConfiguration(
                convertedUnit,
                convertedRange,
                measurementValueConfiguration.isEmptyValueValid(),
                convertedDefaultValue,
                measurementValueConfiguration.getMinIntegerDigits(),
                measurementValueConfiguration.getMaxFractionDigits());
    }

    public static BigDecimalMeasurementValueConfiguration fromMeasurementValueConfiguration(
            final MeasurementSystemConstants.Units convertedUnit,
            final BigDecimalMeasurementValueConfiguration measurementValueConfiguration,
            final MeasurementValueConverter<BigDecimal> measurementValueConverter) {
        final BigDecimal convertedDefaultValue =
                measurementValueConverter.convert(measurementValueConfiguration.getDefaultValue());
        return fromMeasurementValueConfiguration(convertedUnit,
                convertedDefaultValue,
                measurementValueConfiguration,
                measurementValueConverter);
    }

    private static Range<BigDecimal> convertRange(final Range<BigDecimal> oldRange,
                                                  final MeasurementValueConverter<BigDecimal> measurementValueConverter,
                                                  final int maxFractionDigits) {
        final BigDecimal convertedMin =
                measurementValueConverter.convert(oldRange.getMin());
        final BigDecimal convertedMax =
                measurementValueConverter.convert(oldRange.getMax());
        return new BigDecimalRange(convertedMin, convertedMax, maxFractionDigits);
    }

    public int getMinIntegerDigits() {
        return minIntegerDigits;
    }

    public int getMaxFractionDigits() {
        return maxFractionDigits;
    }
}
