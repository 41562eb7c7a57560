/*
 * Binds one measured value stored elsewhere to its configuration: reads and writes go through an
 * accessor, given directly or built from a getter and setter pair, while the configuration
 * supplies the formatter, range, default and unit, and a validator judges values. String input is
 * parsed by the configuration's formatter before it is stored or validated, and a missing stored
 * value is replaced by the configured default on read.
 */
package com.pelberio.shared.business.measurementsystem;

import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;

import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.MeasurementValueValidator;
import com.pelberio.shared.business.measurementsystem.validation.Validatable;
import com.pelberio.shared.helper.Range;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public class MeasurementValueWrapper<ValueType> implements Validatable {
    private MeasurementValueAccessor<ValueType> accessor;
    private MeasurementValueConfiguration<ValueType> configuration;
    private MeasurementValueValidator<ValueType> validator;
    private ResourceProvider resourceProvider;

    public MeasurementValueWrapper(final MeasurementValueAccessor<ValueType> accessor, MeasurementValueConfiguration<ValueType> configuration, MeasurementValueValidator<ValueType> validator, ResourceProvider resourceProvider) {
        this.accessor = accessor;
        this.configuration = configuration;
        this.validator = validator;
        this.resourceProvider = resourceProvider;
    }

    public MeasurementValueWrapper(final SafeCallable<ValueType> getter, final SafeConsumer<ValueType> setter, MeasurementValueConfiguration<ValueType> configuration, MeasurementValueValidator<ValueType> validator, ResourceProvider resourceProvider) {
        // Adapts the getter and setter to the accessor interface, so the rest of the class works
        // the same whichever constructor was used.
        this.accessor = new MeasurementValueAccessor<ValueType>() {
            @Override
            public ValueType getValue() {
                return getter.call();
            }

            @Override
            public void setValue(ValueType value) {
                setter.accept(value);
            }
        };
        this.configuration = configuration;
        this.validator = validator;
        this.resourceProvider = resourceProvider;
    }

    public String getStringValue() {
        return configuration.getValueFormatter().format(getValue());
    }

    public void setStringValue(String value) {
        setValue(configuration.getValueFormatter().parse(value));
    }

    public ValueType getValue() {
        // A stored null reads as the configuration's default, so callers see null only when that
        // default is null too.
        return accessor.getValue() != null ? accessor.getValue() : configuration.getDefaultValue();
    }

    public void setValue(ValueType value) {
        // Null is dropped, not stored, so a value can't be cleared through the wrapper, and
        // setStringValue keeps the old value when the formatter's parse returns null.
        if (value != null) accessor.setValue(value);
    }

    public void setDefaultValue() {
        if (getDefaultValue() != null) {
            setValue(getDefaultValue());
        }
    }

    public boolean validate(ValueType value) {
        // Null passes only when the configuration allows empty values; in every other case the
        // validator decides.
        return (configuration.isEmptyValueValid() && value == null) || validator.validate(value);
    }

    public boolean validate(String value) {
        // A null or empty string counts as valid without parsing when empty is allowed; otherwise
        // it is parsed first, so a null string then reaches the formatter's parse.
        if (configuration.isEmptyValueValid() && (value == null || value.isEmpty())) {
            return true;
        }
        ValueType parsed = configuration.getValueFormatter().parse(value);
        return validator.validate(parsed);
    }

    public String getUnit() {
        if (configuration.getUnit() == null) {
            return null;
        }
        // Null for configurations without a unit, such as BALLISTIC_COEFFICIENT; otherwise the
        // unit's resource id is resolved to its text.
        return resourceProvider.getString(configuration.getUnit().getResourceKey());
    }

    public Range<ValueType> getRange() {
        return configuration.getRange();
    }

    public MeasurementValueFormatter<ValueType> getValueFormatter() {
        return configuration.getValueFormatter();
    }

    public ValueType getDefaultValue() {
        return configuration.getDefaultValue();
    }

    @Override
    public boolean isValid() {
        // Checks getValue, not the raw accessor value, so a stored null is judged by the
        // configuration's default rather than by the empty-value rule.
        return validate(getValue());
    }
}
