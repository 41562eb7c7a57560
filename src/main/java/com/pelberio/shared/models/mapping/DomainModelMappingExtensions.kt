/*
 * Converts the data-layer ammunition record into the domain Ammunition for one measurement system,
 * filling in empty text, zero or default coefficients where fields are missing. For weight and
 * velocity, both the metric and imperial readings go into a MeasurementValue, and its get result
 * is wrapped for that system.
 */
package com.pelberio.shared.models.mapping

import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue

import java.math.BigDecimal

/**
 * Missing fields never fail the mapping: a null bullet weight in grams, for example, becomes
 * BigDecimal.ZERO before the system's value is picked, while externalId and manufacturerName pass
 * through unchanged.
 */
internal fun com.pelberio.shared.models.Ammunition.toDomainModel(
    measurementSystem: MeasurementSystem
): Ammunition {
    return Ammunition(
        externalId = externalId,
        name = name.orEmpty(),
        caliber = caliber.orEmpty(),
        bulletWeight = BulletWeight.value(
            MeasurementValue(
                metricValue = bulletWeightGrams ?: BigDecimal.ZERO,
                imperialValue = bulletWeightGrains ?: BigDecimal.ZERO
            ).get(measurementSystem),
            measurementSystem
        ),
        muzzleVelocity = MuzzleVelocity.value(
            MeasurementValue(
                metricValue = muzzleVelocityMetersPerSecond ?: BigDecimal.ZERO,
                imperialValue = muzzleVelocityFeetPerSecond ?: BigDecimal.ZERO
            ).get(measurementSystem),
            measurementSystem
        ),
        ballisticCoefficients = BallisticCoefficients(
            g1 = ballisticCoefficient?.let { BallisticCoefficient.value(it) } ?: BallisticCoefficient.default(),
            g7 = ballisticCoefficientG7?.let { BallisticCoefficient.value(it) } ?: BallisticCoefficient.default()
        ),
        manufacturerName = manufacturerName
    )
}
