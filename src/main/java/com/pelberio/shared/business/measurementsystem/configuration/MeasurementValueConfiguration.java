package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.MeasurementValueValidator;
import com.pelberio.shared.helper.Range;

/**
 * <p>Base class of any configuration object that offers information on measurement data, e.g. valid range or unit.</p>
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class MeasurementValueConfiguration<ValueType> {

    private final MeasurementSystemConstants.Units unit;
    private final Range<ValueType> range;
    private boolean emptyValueValid = false;
    private final ValueType defaultValue;

    private final MeasurementValueFormatter<ValueType> valueFormatter;
    private final MeasurementValueValidator<ValueType> valueValidator;

    /**
     * <p>Constructor of the base class.</p>
     *
     * @param unit           The unit of the measurement value.
     * @param range          The valid range of the measurement value.
     * @param defaultValue   The default value of the measurement value.
     * @param valueFormatter The formatter to use for this value.
     * @param valueValidator The validator to use for this value.
     */
    public MeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                         final Range<ValueType> range,
                                         final ValueType defaultValue,
                                         final MeasurementValueFormatter<ValueType> valueFormatter,
                                         final MeasurementValueValidator<ValueType> valueValidator) {
        this.unit = unit;
        this.range = range;
        this.defaultValue = defaultValue;
        this.valueFormatter = valueFormatter;
        this.valueValidator = valueValidator;
    }

    /**
     * <p>Constructor of the base class.</p>
     *
     * @param unit            The unit of the measurement value.
     * @param range           The valid range of the measurement value.
     * @param emptyValueValid If the value is allowed to be {@code null}.
     * @param defaultValue    The default value of the measurement value.
     * @param valueFormatter  The formatter to use for this value.
     * @param valueValidator  The validator to use for this value.
     */
    public MeasurementValueConfiguration(final MeasurementSystemConstants.Units unit,
                                         final Range<ValueType> range,
                                         final boolean emptyValueValid,
                                         final ValueType defaultValue,
                                         final MeasurementValueFormatter<ValueType> valueFormatter,
                                         final MeasurementValueValidator<ValueType> valueValidator) {
        this.unit = unit;
        this.range = range;
        this.emptyValueValid = emptyValueValid;
        this.defaultValue = defaultValue;
        this.valueFormatter = valueFormatter;
        this.valueValidator = valueValidator;
    }

    /**
     * @return The unit of the measurement value.
     */
    public MeasurementSystemConstants.Units getUnit() {
        return unit;
    }

    /**
     * <p>Getter of the range of the measurement value. Where applicable, will also include the accuracy.</p>
     *
     * @return The valid range of the measurement value.
     */
    public Range<ValueType> getRange() {
        return range;
    }

    /**
     * @return If the value is allowed to be {@code null}.
     */
    public boolean isEmptyValueValid() {
        return emptyValueValid;
    }

    /**
     * @return The default value of the measurement value.
     */
    public ValueType getDefaultValue() {
        return defaultValue;
    }

    /**
     * @return The formatter used for this value.
     */
    public MeasurementValueFormatter<ValueType> getValueFormatter() {
        return valueFormatter;
    }

    public boolean isValid(final ValueType value) {
        return this.valueValidator.validate(value);
    }
}
