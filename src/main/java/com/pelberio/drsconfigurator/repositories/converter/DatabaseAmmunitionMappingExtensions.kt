package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity
import com.pelberio.shared.domain.models.configuration.ammunition.BallisticCoefficients
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionState
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionValues
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.MuzzleVelocity

import java.util.UUID

fun DeviceConfigurationEntity.toDatabaseAmmunitionDomainModel(measurementSystem: MeasurementSystem): DatabaseAmmunitionState =
    if (selectedAmmunition != null) {
        // Each column falls back on its own. If only the metric velocity override is set, the
        // metric value comes from it and the imperial value from the ammunition. G1 and G7 resolve
        // independently the same way. A null parse result gives the default velocity or
        // coefficient.
        DatabaseAmmunitionState(
            id = UUID.fromString(databaseAmmunitionUuid),
            ammunition = selectedAmmunition.toDomainModel(measurementSystem),
            // Overwritten values take precedence over those of the selected ammunition
            configuredValues = DatabaseAmmunitionValues(
                muzzleVelocity = bigDecimalFormat.parseMeasurementValue(
                    metricValue = overwrittenMuzzleVelocityMeterPerSecond
                        ?: selectedAmmunition.muzzleVelocityMetersPerSecond,
                    imperialValue = overwrittenMuzzleVelocityFeetPerSecond
                        ?: selectedAmmunition.muzzleVelocityFeetPerSecond
                )?.let { measurementValue ->
                    MuzzleVelocity(measurementValue)
                } ?: MuzzleVelocity.default(measurementSystem),
                ballisticCoefficients = BallisticCoefficients(
                    g1 = bigDecimalFormat.parseNumber(
                        overwrittenBallisticCoefficient ?: selectedAmmunition.ballisticCoefficient
                    )?.let(BallisticCoefficient.Companion::value) ?: BallisticCoefficient.default(),
                    g7 = bigDecimalFormat.parseNumber(
                        overwrittenBallisticCoefficientG7 ?: selectedAmmunition.ballisticCoefficientG7
                    )?.let(BallisticCoefficient.Companion::value) ?: BallisticCoefficient.default()
                )
            )
        )
    } else {
        // The UUID is still parsed from databaseAmmunitionUuid, so it must be valid even when no
        // ammunition is selected.
        DatabaseAmmunitionState(
            id = UUID.fromString(databaseAmmunitionUuid),
            ammunition = null,
            configuredValues = DatabaseAmmunitionValues.default(measurementSystem)
        )
    }
