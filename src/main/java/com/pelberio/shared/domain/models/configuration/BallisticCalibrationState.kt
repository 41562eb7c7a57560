/*
 * Holds one ballistic calibration with two ammunition setups kept side by side, handload and
 * database, and `activeAmmunition` picks which one the derived getters read. Each derived value is
 * recomputed on every access from the stored fields, so nothing can go stale when a copy changes
 * `activeAmmunition` or `calculationModel`. `isValid` and
 * `areDependenciesForMostRecommendedDistanceCalculationValid` combine per-part validity checks
 * against a given measurement system.
 */
package com.pelberio.shared.domain.models.configuration

import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionInfo
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionValues
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionState
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionState
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.ZeroRangeDistanceCalculation
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.ZeroRangeDistance

import java.util.Date
import java.util.UUID

data class BallisticCalibrationState(
    val id: UUID,
    val handloadAmmunition: HandloadAmmunitionState,
    val databaseAmmunition: DatabaseAmmunitionState,
    val activeAmmunition: AmmunitionType,
    val modified: Date,
    val calculationModel: CalculationModel,
    val sightHeight: SightHeight,
    val zeroRangeDistanceCalculation: ZeroRangeDistanceCalculation,
    val configuredZeroRangeDistance: ZeroRangeDistance,
    val externalConditions: ExternalConditions,
) {
    //If no calculated distance is available then the configured one will be taken
    val zeroRangeDistance: ZeroRangeDistance get() {
        return zeroRangeDistanceCalculation.calculatedValues?.value ?: configuredZeroRangeDistance
    }
    /**
     * Switching the active type only changes this selector, and the inactive ammunition state is
     * kept untouched. Values are null when the active side has none, and the validity checks below
     * then fail.
     */
    val activeAmmunitionValues: AmmunitionValues? get() = when(activeAmmunition) {
        AmmunitionType.HANDLOAD -> handloadAmmunition.values
        AmmunitionType.DATABASE -> databaseAmmunition.values
    }
    val activeAmmunitionInfo: AmmunitionInfo? get() = when(activeAmmunition) {
        AmmunitionType.HANDLOAD -> handloadAmmunition.info
        AmmunitionType.DATABASE -> databaseAmmunition.info
    }
    val activeAmmunitionId: UUID get() = when(activeAmmunition) {
        AmmunitionType.HANDLOAD -> handloadAmmunition.id
        AmmunitionType.DATABASE -> databaseAmmunition.id
    }
    /**
     * Looked up by `calculationModel` in the active ammunition's configured coefficients, so it is
     * null when no coefficient is stored for that model, e.g. only a G1 entry while the model is
     * G7.
     */
    val activeBallisticCoefficient: BallisticCoefficient? get() = when (activeAmmunition) {
        AmmunitionType.HANDLOAD -> handloadAmmunition.configuredValues.ballisticCoefficients[calculationModel]
        AmmunitionType.DATABASE -> databaseAmmunition.configuredValues.ballisticCoefficients[calculationModel]
    }

    fun isValid(
        measurementSystem: MeasurementSystem,
    ): Boolean {
        // Uses the derived `zeroRangeDistance`, so a calculated distance is validated instead of
        // the configured one when present. `== true` turns missing ammunition values into false.
        return sightHeight.isValid(measurementSystem)
                && activeAmmunitionValues?.isValid(calculationModel, measurementSystem) == true
                && externalConditions.isValid(measurementSystem)
                && zeroRangeDistance.isValid(measurementSystem)
    }

    /**
     * Unlike `isValid`, this does not check the zero range distance, which is the value to be
     * calculated. It requires the calculation to be active instead.
     */
    fun areDependenciesForMostRecommendedDistanceCalculationValid(measurementSystem: MeasurementSystem): Boolean {
        return zeroRangeDistanceCalculation.isActive
                && activeAmmunitionValues?.isValid(calculationModel, measurementSystem) == true
                && externalConditions.isValid(measurementSystem)
                && sightHeight.isValid(measurementSystem)
    }
}
