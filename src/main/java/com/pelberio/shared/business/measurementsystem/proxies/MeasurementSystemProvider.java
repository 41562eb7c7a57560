/*
 * Reports the active measurement system, which lets factories choose between imperial and metric
 * proxies.
 */
package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

public interface MeasurementSystemProvider {
    MeasurementSystem getCurrentMeasurementSystem();
}
