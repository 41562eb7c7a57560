/*
 * Declares the calibration events as immutable payloads that implement Event and carry no
 * behaviour of their own. The enclosing classes hold no state and only group related event types,
 * so callers refer to an event by its path, e.g.
 * CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged. Events without data are singleton
 * objects, so every reference to one is the same instance; data classes compare by their fields.
 * Numeric inputs are nullable BigDecimal, so an event can carry either a number or no value.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import java.math.BigDecimal

/**
 * Declares no members besides nested types, so it serves only as a namespace and creating an
 * instance of it gains nothing.
 */
class CalibrationEvents {
    /**
     * Names its target device explicitly, while CalibrateCurrentDeviceRequested carries no device
     * at all.
     */
    data class CalibrateDeviceRequested(
        val device: DeviceState
    ) : Event

    object CalibrateCurrentDeviceRequested : Event

    // region Confirmation/Discard
    object ConfirmCalibrationRequested : Event
    object DiscardCalibrationRequested : Event
    // endregion

    // region Navigation
    object CalibrationContextCreated : Event

    class CalibrationSection {
        /**
         * Being sealed, its implementations must be declared in this package and module; each of
         * the four below overrides section, so code handling the interface can read the section
         * without checking which concrete event arrived.
         */
        sealed interface CalibrationSectionEvent : Event {
            val section: BallisticCalibrationSection
        }

        data class NavigationRequested(
            override val section: BallisticCalibrationSection
        ) : CalibrationSectionEvent

        data class ContextCreated(
            override val section: BallisticCalibrationSection
        ) : CalibrationSectionEvent

        data class ConfirmationRequested(
            override val section: BallisticCalibrationSection
        ) : CalibrationSectionEvent

        data class DiscardRequested(
            override val section: BallisticCalibrationSection
        ) : CalibrationSectionEvent
    }
    // endregion

    // region General
    data class SightHeightChanged(
        val value: BigDecimal?
    ) : Event

    /**
     * Like the other General events, a null value is a valid payload, distinct from zero.
     */
    data class SeaLevelChanged(
        val value: BigDecimal?
    ) : Event

    data class TemperatureChanged(
        val value: BigDecimal?
    ) : Event

    data class ZeroRangeDistanceChanged(
        val value: BigDecimal?
    ) : Event
    // endregion

    // region Ammunition
    class Ammunition {

        data class CalculationModelChanged(
            val calculationModel: CalculationModel
        ) : Event

        data class ActiveAmmunitionSelected(
            val value: AmmunitionType
        ) : Event

        /**
         * Groups events for ammunition chosen by id from a database; the Handload group below
         * repeats some of these names as separate types.
         */
        class Database {
            data class AmmunitionSelected(
                val ammunitionId: Int
            ) : Event

            /**
             * The type is written fully qualified because the bare name Ammunition inside this
             * block resolves to the enclosing CalibrationEvents.Ammunition class.
             */
            data class SelectedAmmunitionLoaded(
                val ammunition: com.pelberio.shared.domain.models.source.Ammunition
            ) : Event

            object SelectAmmunitionRequested : Event

            object TransferDatabaseAmmunitionValuesToHandloadRequested : Event

            data class MuzzleVelocityChanged(
                val value: BigDecimal?
            ) : Event

            /**
             * The coefficient travels with the model it was entered for, so a number is never
             * separated from the model that gives it meaning.
             */
            data class BallisticCoefficientChanged(
                val value: BigDecimal?,
                val calculationModel: CalculationModel
            ) : Event

            object CalculateBallisticCoefficientRequested : Event
        }

        class Handload {

            /**
             * Same shape as Database.MuzzleVelocityChanged but a distinct class, so database and
             * handload edits are told apart by type rather than by a flag.
             */
            data class MuzzleVelocityChanged(
                val value: BigDecimal?
            ) : Event

            data class BallisticCoefficientChanged(
                val value: BigDecimal?,
                val calculationModel: CalculationModel
            ) : Event

            data class ManufacturerChanged(
                val value: String
            ) : Event

            data class CaliberChanged(
                val value: String
            ) : Event

            data class BulletNameChanged(
                val value: String
            ) : Event

            /**
             * The unit system travels with the weight, so the same number can be read as different
             * weights depending on the system it arrives with.
             */
            data class BulletWeightChanged(
                val value: BigDecimal?,
                val measurementSystem: MeasurementSystem
            ) : Event

            object CalculateBallisticCoefficientRequested : Event
        }

    }
    // endregion

    // region Ballistics Coefficient Calculation
    class BallisticCoefficientCalculation {
        /**
         * Carries the whole input state at once, unlike the per-field Changed events below.
         */
        data class CalculationInputLoaded(
            val input: BallisticCoefficientCalculationInputState
        ) : Event

        object CalculationInputSaved : Event

        data class AirPressureChanged(
            val value: BigDecimal?
        ) : Event

        data class TemperatureChanged(
            val value: BigDecimal?
        ) : Event

        data class DistanceBetweenMeasurementPointsChanged(
            val value: BigDecimal?
        ) : Event

        data class MuzzleVelocityPointOneChanged(
            val value: BigDecimal?
        ) : Event

        data class MuzzleVelocityPointTwoChanged(
            val value: BigDecimal?
        ) : Event

        data class ReferenceBallisticCoefficientChanged(
            val value: BigDecimal?
        ) : Event

        data class RelativeElevationOffsetChanged(
            val value: BigDecimal?
        ) : Event

        data class MeasurementPointTwoTypeChanged(
            val value: MeasurementPointTwoType
        ) : Event

        object StartCalculationRequested : Event

        object DiscardCalculationRequested : Event

        object CalculationErrorDismissed : Event

        /**
         * Success carries a full result object, while failure carries only an integer code whose
         * meanings are not defined in this file.
         */
        data class CalculationFinished(val calculationResult: BallisticCoefficientCalculationResult) : Event

        data class CalculationFailed(val errorCode: Int) : Event
    }
    // endregion
}
