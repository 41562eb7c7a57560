/*
 * Converts between the stored ammunition entity, which keeps its numbers as formatted text in both
 * metric and imperial columns, and the shared Ammunition domain model. Reading parses each text
 * value with bigDecimalFormat and replaces any result that comes back null with a default, so a
 * partly filled row still yields a complete model. Writing formats every domain value back into
 * both unit columns.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.AmmunitionEntity
import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity

fun AmmunitionEntity.toDomainModel(measurementSystem: MeasurementSystem): Ammunition {
    // Grams and grains are parsed together into one measurement. A null result gives the default
    // weight for the requested measurement system.
    val bulletWeight =
        bigDecimalFormat.parseMeasurementValue(
            metricValue = bulletWeightGrams,
            imperialValue = bulletWeightGrains
        )?.let { value ->
            BulletWeight(value)
        } ?: BulletWeight.default(measurementSystem)

    val muzzleVelocity =
        bigDecimalFormat.parseMeasurementValue(
            metricValue = muzzleVelocityMetersPerSecond,
            imperialValue = muzzleVelocityFeetPerSecond
        )?.let { value ->
            MuzzleVelocity(value)
        } ?: MuzzleVelocity.default(measurementSystem)

    // The G1 and G7 coefficients are parsed separately. A missing G7 text falls back to the
    // default while G1 keeps its stored value.
    val g1 = bigDecimalFormat.parseNumber(ballisticCoefficient)?.let(BallisticCoefficient.Companion::value)
        ?: BallisticCoefficient.default()
    val g7 = bigDecimalFormat.parseNumber(ballisticCoefficientG7)?.let(BallisticCoefficient.Companion::value)
        ?: BallisticCoefficient.default()

    return Ammunition(
        externalId = externalId,
        name = name,
        caliber = caliber,
        bulletWeight = bulletWeight,
        muzzleVelocity = muzzleVelocity,
        ballisticCoefficients = BallisticCoefficients(g1, g7),
        manufacturerName = manufacturer.name
    )
}

fun Ammunition.toEntity(): AmmunitionEntity {
    val ammunitionEntity = AmmunitionEntity()

    ammunitionEntity.externalId = externalId
    ammunitionEntity.name = name
    ammunitionEntity.caliber = caliber
    // Each numeric column is written from the domain value, so both columns of every unit pair are
    // refreshed together.
    ammunitionEntity.ballisticCoefficient = bigDecimalFormat.format(ballisticCoefficients.g1.value)
    ammunitionEntity.ballisticCoefficientG7 = bigDecimalFormat.format(ballisticCoefficients.g7.value)
    ammunitionEntity.bulletWeightGrains = bigDecimalFormat.format(bulletWeight.imperialValue)
    ammunitionEntity.bulletWeightGrams = bigDecimalFormat.format(bulletWeight.metricValue)
    ammunitionEntity.muzzleVelocityFeetPerSecond = bigDecimalFormat.format(muzzleVelocity.imperialValue)
    ammunitionEntity.muzzleVelocityMetersPerSecond = bigDecimalFormat.format(muzzleVelocity.metricValue)

    return ammunitionEntity
}
