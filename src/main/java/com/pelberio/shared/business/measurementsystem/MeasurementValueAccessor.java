/*
 * Defines a generic get-and-set contract for one value of a caller-chosen type.
 */
package com.pelberio.shared.business.measurementsystem;

/**
 * Both annotations flag deprecation, one for Java callers and one for Kotlin callers.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public interface MeasurementValueAccessor<ValueType> {
    ValueType getValue();

    void setValue(ValueType value);
}
