/*
 * Converts handload ammunition between its stored entity and the domain state. On read, the
 * entity's text uuid becomes the domain id. Weight and velocity are parsed from metric and
 * imperial string pairs, and the G1 and G7 coefficients are parsed from single strings, each with
 * its own default if parsing fails. On write, every number is formatted with the shared
 * English-locale format.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.HandloadAmmunitionEntity
import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionInfo
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionState
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionValues
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity

import java.util.UUID

/**
 * UUID.fromString throws IllegalArgumentException on a malformed uuid string, so unlike the
 * numeric fields, a bad id has no fallback.
 */
internal fun HandloadAmmunitionEntity.toDomainModel(measurementSystem: MeasurementSystem): HandloadAmmunitionState {
    // Manufacturer, caliber and name are passed through unchanged, with no parsing or default.
    return HandloadAmmunitionState(
        id = UUID.fromString(uuid),
        info = HandloadAmmunitionInfo(
            manufacturerName = manufacturer,
            caliber = caliber,
            name = name,
        ),
        configuredValues = HandloadAmmunitionValues(
            bulletWeight = bigDecimalFormat.parseMeasurementValue(bulletWeightGrams, bulletWeightGrains)
                ?.let { BulletWeight(it) }
                ?: BulletWeight.default(measurementSystem),
            muzzleVelocity = bigDecimalFormat.parseMeasurementValue(muzzleVelocityMetersPerSecond, muzzleVelocityFeetPerSecond)
                ?.let { MuzzleVelocity(it) }
                ?: MuzzleVelocity.default(measurementSystem),
            ballisticCoefficients = BallisticCoefficients(
                g1 = bigDecimalFormat.parseNumber(ballisticCoefficient)
                    ?.let { BallisticCoefficient.value(it) }
                    ?: BallisticCoefficient.default(),
                g7 = bigDecimalFormat.parseNumber(ballisticCoefficientG7)
                    ?.let { BallisticCoefficient.value(it) }
                    ?: BallisticCoefficient.default(),
            ),
        ),
    )
}

/**
 * The entity's id comes only from existingEntity, while the domain UUID is kept separately in the
 * uuid column.
 */
internal fun HandloadAmmunitionState.toEntity(existingEntity: HandloadAmmunitionEntity?): HandloadAmmunitionEntity {
    return HandloadAmmunitionEntity().apply {
        existingEntity?.let { id = it.id }
        uuid = this@toEntity.id.toString()
        name = info.name
        caliber = info.caliber
        manufacturer = info.manufacturerName
        // G1 goes to the column named ballisticCoefficient and G7 to ballisticCoefficientG7,
        // matching the columns the read side parses.
        ballisticCoefficient = bigDecimalFormat.format(values.ballisticCoefficients.g1.value)
        ballisticCoefficientG7 = bigDecimalFormat.format(values.ballisticCoefficients.g7.value)
        // Grains and grams are both stored, so the read side can rebuild the pair without
        // converting between units.
        bulletWeightGrains = bigDecimalFormat.format(values.bulletWeight.imperialValue)
        bulletWeightGrams = bigDecimalFormat.format(values.bulletWeight.metricValue)
        muzzleVelocityFeetPerSecond = bigDecimalFormat.format(values.muzzleVelocity.imperialValue)
        muzzleVelocityMetersPerSecond = bigDecimalFormat.format(values.muzzleVelocity.metricValue)
    }
}
