/*
 * Holds one ballistic calibration as a mutable aggregate. It contains a handload and a database
 * ammunition, which of the two is active, the calculation model, sight height, zero range distance
 * settings and external conditions. Callers create it empty or from a saved
 * BallisticCalibrationState, change it through the update methods, and read it back through state,
 * which builds a new snapshot on every access. Most changes call markAsModified to stamp the
 * current time. Ballistic coefficient work runs in two steps: a calculate method returns an input
 * tagged with the calibration and ammunition ids, and the result comes back through
 * applyBallisticCoefficientCalculationResult, which routes it by those ids.
 */
package com.pelberio.shared.domain.models.configuration

import com.pelberio.shared.domain.models.base.AggregateRoot
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunition
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionValues
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunition
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionInfo
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionValues
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.CalculatedZeroRangeDistance
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.ZeroRangeDistanceCalculation
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.source.Ammunition
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import java.util.Date
import java.util.UUID

class BallisticCalibration(
        private val id: UUID,
        private val handloadAmmunition: HandloadAmmunition,
        private val databaseAmmunition: DatabaseAmmunition,
        private var activeAmmunition: AmmunitionType,
        private var modified: Date,
        private var calculationModel: CalculationModel,
        private var sightHeight: SightHeight,
        private var zeroRangeDistanceCalculation: ZeroRangeDistanceCalculation,
        private var configuredZeroRangeDistance: ZeroRangeDistance,
        private var externalConditions: ExternalConditions
) : AggregateRoot {

    companion object {
        /**
         * Starts a fresh calibration with a random id, the current time, database ammunition
         * active and defaults taken from the given measurement system.
         */
        fun empty(measurementSystem: MeasurementSystem) = BallisticCalibration(
                id = UUID.randomUUID(),
                handloadAmmunition = HandloadAmmunition.empty(measurementSystem),
                databaseAmmunition = DatabaseAmmunition.empty(measurementSystem),
                activeAmmunition = AmmunitionType.DATABASE,
                modified = Date(),
                calculationModel = CalculationModel.defaultValue(),
                sightHeight = SightHeight.default(measurementSystem),
                zeroRangeDistanceCalculation = ZeroRangeDistanceCalculation(),
                configuredZeroRangeDistance = ZeroRangeDistance.default(measurementSystem),
                externalConditions = ExternalConditions.createDefault(measurementSystem)
        )

        /**
         * Rebuilds from a snapshot, such as one read from state, keeping its id and modified date
         * as they are.
         */
        fun create(state: BallisticCalibrationState) = BallisticCalibration(
                id = state.id,
                handloadAmmunition = HandloadAmmunition.create(state.handloadAmmunition),
                databaseAmmunition = DatabaseAmmunition.create(state.databaseAmmunition),
                activeAmmunition = state.activeAmmunition,
                modified = state.modified,
                calculationModel = state.calculationModel,
                sightHeight = state.sightHeight,
                zeroRangeDistanceCalculation = state.zeroRangeDistanceCalculation,
                configuredZeroRangeDistance = state.configuredZeroRangeDistance,
                externalConditions = state.externalConditions
        )
    }

    /**
     * Built anew on each read, so the calculate methods below create a fresh snapshot each time
     * they use it. The ammunition parts come from their own state properties.
     */
    val state: BallisticCalibrationState
        get() = BallisticCalibrationState(
                id = id,
                handloadAmmunition = handloadAmmunition.state,
                databaseAmmunition = databaseAmmunition.state,
                activeAmmunition = activeAmmunition,
                modified = modified,
                calculationModel = calculationModel,
                sightHeight = sightHeight,
                zeroRangeDistanceCalculation = zeroRangeDistanceCalculation,
                configuredZeroRangeDistance = configuredZeroRangeDistance,
                externalConditions = externalConditions
        )

    fun changeActiveAmmunition(ammunitionType: AmmunitionType) {
        activeAmmunition = ammunitionType
        markAsModified()
    }

    /**
     * Copies only when the database ammunition returns values. On null nothing changes and the
     * modified date stays the same.
     */
    fun transferDatabaseAmmunitionValuesToHandloadAmmunition() {
        databaseAmmunition.transferValuesToHandloadAmmunition()?.let {
            handloadAmmunition.applyValuesFromDatabaseAmmunition(it, databaseAmmunition.transferInfoToHandloadAmmunition())
            markAsModified()
        }
    }

    /**
     * The lambda maps the current values to new ones. The modified date is stamped even if the
     * lambda returns them unchanged.
     */
    fun updateDatabaseAmmunitionValues(update: (values: DatabaseAmmunitionValues) -> DatabaseAmmunitionValues) {
        databaseAmmunition.updateValues(update)
        markAsModified()
    }

    fun assignDatabaseAmmunition(ammunition: Ammunition) {
        databaseAmmunition.assignAmmunition(ammunition)
        markAsModified()
    }

    fun clearAssignedDatabaseAmmunition() {
        databaseAmmunition.clearAmmunition()
        markAsModified()
    }

    /**
     * Returns null when the database ammunition has no values yet, so no calculation input exists.
     * The zero range distance is read from the state snapshot, not from the fields directly.
     */
    fun calculateDatabaseAmmunitionBallisticCoefficient(measurementSystem: MeasurementSystem): BallisticCoefficientCalculationInput? {
        return databaseAmmunition.state.values?.let {
            BallisticCoefficientCalculationInput.create(id, databaseAmmunition.state.id, it, state.zeroRangeDistance, calculationModel, measurementSystem)
        }
    }

    fun updateHandloadAmmunitionValues(update: (values: HandloadAmmunitionValues) -> HandloadAmmunitionValues) {
        handloadAmmunition.updateValues(update)
        markAsModified()
    }

    fun updateHandloadAmmunitionInfo(update: (info: HandloadAmmunitionInfo) -> HandloadAmmunitionInfo) {
        handloadAmmunition.updateInfo(update)
        markAsModified()
    }

    /**
     * Unlike the database variant this always returns an input, passing the handload values as
     * they are.
     */
    fun calculateHandloadAmmunitionBallisticCoefficient(measurementSystem: MeasurementSystem): BallisticCoefficientCalculationInput {
        return BallisticCoefficientCalculationInput.create(id, handloadAmmunition.state.id, handloadAmmunition.state.values, state.zeroRangeDistance, calculationModel, measurementSystem)
    }

    fun applyBallisticCoefficientCalculationResult(result: BallisticCoefficientCalculationResult) {
        // Results meant for another calibration are dropped without touching the modified date.
        if (result.calibrationId != id) {
            return
        }
        // An ammunition id that matches neither ammunition changes nothing here, yet the modified
        // date below is still stamped.
        when (result.ammunitionId) {
            databaseAmmunition.state.id -> databaseAmmunition.applyBallisticCoefficientCalculationResult(result)
            handloadAmmunition.state.id -> handloadAmmunition.applyBallisticCoefficientCalculationResult(result)
        }
        markAsModified()
    }

    fun updateSightHeight(sightHeight: SightHeight) {
        this.sightHeight = sightHeight
        markAsModified()
    }

    fun updateExternalConditions(update: (externalConditions: ExternalConditions) -> ExternalConditions) {
        externalConditions = update(externalConditions)
        markAsModified()
    }

    fun updateZeroRangeDistance(distance: ZeroRangeDistance) {
        configuredZeroRangeDistance = distance
        markAsModified()
    }

    fun applyCalculatedZeroRangeDistance(calculatedZeroRangeDistance: CalculatedZeroRangeDistance) {
        zeroRangeDistanceCalculation = zeroRangeDistanceCalculation.updateCalculatedValues(calculatedZeroRangeDistance)
        markAsModified()
    }

    /**
     * Unlike the other setters this leaves the modified date as it is.
     */
    fun activateZeroRangeDistanceCalculation(isActive: Boolean) {
        zeroRangeDistanceCalculation = zeroRangeDistanceCalculation.activate(isActive)
    }

    fun changeCalculationModel(calculationModel: CalculationModel) {
        this.calculationModel = calculationModel
        markAsModified()
    }

    /**
     * Sets the given date exactly, whereas markAsModified always takes the current time.
     */
    fun updateModifiedDate(date: Date) {
        modified = date
    }

    /**
     * Called by most update methods after their change, so modified tracks the last edit made
     * through them.
     */
    fun markAsModified() {
        modified = Date()
    }
}
