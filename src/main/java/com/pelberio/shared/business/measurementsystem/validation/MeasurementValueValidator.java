/*
 * Contract for deciding whether a value of the given type is acceptable.
 */
package com.pelberio.shared.business.measurementsystem.validation;

@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public interface MeasurementValueValidator<ValueType> {

    boolean validate(ValueType value);
}
