/*
 * Declares a one-method contract that turns a value into a new value of the same type.
 */
package com.pelberio.shared.business.measurementsystem.converter;

/**
 * <p>Interface for generic converters.</p>
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public interface MeasurementValueConverter<ValueType> {
    ValueType convert(ValueType oldValue);
}
