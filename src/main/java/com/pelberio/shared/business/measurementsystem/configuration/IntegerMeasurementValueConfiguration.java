package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.formatter.IntegerMeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.helper.Range;

/**
 * Implementation of a {@link MeasurementValueConfiguration} holding information for values based on an Integer.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class IntegerMeasurementValueConfiguration extends MeasurementValueConfiguration<Integer> {

    /**
     * <p>Constructor of the configuration object.</p>
     *
     * @param unit         The unit of the measurement value.
     * @param range        The valid range of the measurement value.
     * @param defaultValue The default value of the measurement value.
     */
    public IntegerMeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                                final Range<Integer> range,
                                                final Integer defaultValue) {
        super(unit,
                range,
                defaultValue,
                new IntegerMeasurementValueFormatter(range),
                new IntegerMeasurementValueValidator(range));
    }

    /**
     * <p>Constructor of the configuration object for values that can be null.</p>
     *
     * @param unit            The unit of the measurement value.
     * @param range           The valid range of the measurement value.
     * @param emptyValueValid If the value is allowed to be {@code null}.
     * @param defaultValue    The default value of the measurement value.
     */
    public IntegerMeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                                final Range<Integer> range,
                                                final boolean emptyValueValid,
                                                final Integer defaultValue) {
        super(unit,
                range,
                emptyValueValid,
                defaultValue,
                new IntegerMeasurementValueFormatter(range),
                new IntegerMeasurementValueValidator(range));
    }
}
