/*
 * Extension helpers build a new MeasurementValue by running a function on its metric and imperial
 * values separately.
 */
package com.pelberio.shared.domain.models.values.measurement

inline fun <TSource, TTarget> MeasurementValue<TSource>.map(
    mapper: (TSource) -> TTarget,
): MeasurementValue<TTarget> {
    return MeasurementValue(
        metricValue = mapper(metricValue),
        imperialValue = mapper(imperialValue),
    )
}

/**
 * Pairs metric with metric and imperial with imperial, and the result keeps the receiver's type T.
 */
inline fun <T, U> MeasurementValue<T>.apply(
    other: MeasurementValue<U>,
    applier: (T, U) -> T,
): MeasurementValue<T> {
    return MeasurementValue(
        metricValue = applier(metricValue, other.metricValue),
        imperialValue = applier(imperialValue, other.imperialValue),
    )
}
