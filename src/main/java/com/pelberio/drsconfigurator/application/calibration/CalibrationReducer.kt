/*
 * Turns calibration events into new AppState values by matching each event type and delegating to
 * one AppState operation. Device-level events start, discard or confirm calibrating a device.
 * Section events create a snapshot of the calibrating device, then either restore it on discard or
 * delete it on confirmation. Field edits (sight height, sea level, temperature, zero range,
 * ammunition) go through modifyEditingCalibration, either as an inline lambda or as an update
 * object. Ballistic coefficient calculation events edit the calculation input through
 * modifyBallisticCoefficientCalculationInput, move the calculation state between validation, error
 * shown and error dismissed, and write a finished result into the editing calibration.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.SightHeight

/**
 * Each reduce call handles exactly one event and yields one resulting AppState, so a chain of
 * events is applied by feeding each returned state into the next call.
 */
class CalibrationReducer : Reducer<AppState, Event> {
    /**
     * Some update objects, such as SeaLevelUpdate or CalculationInputAirPressureUpdate, receive
     * the current state as well as the event, while others, such as ActiveAmmunitionUpdate,
     * receive only the event.
     */
    override fun reduce(state: AppState, event: Event): AppState {
        // Kotlin parameters are read-only, so the parameter is shadowed by a var that a matching
        // branch can reassign.
        var state = state
        // The when is used as a statement with no else branch, so an event that matches none of
        // these types leaves state unchanged and it is returned as received.
        when (event) {
            is CalibrationEvents.CalibrateDeviceRequested -> state = state.calibrateDevice(event.device)
            is CalibrationEvents.CalibrateCurrentDeviceRequested -> state = state.calibrateCurrentDevice()
            is CalibrationEvents.DiscardCalibrationRequested -> state = state.discardCalibratingDevice()
            is CalibrationEvents.ConfirmCalibrationRequested ->
                state = state.confirmCalibratingDevice()

            is CalibrationEvents.CalibrationSection.ContextCreated ->
                state = state.createCalibratingDeviceSnapshot()

            is CalibrationEvents.CalibrationSection.DiscardRequested ->
                state = state.restoreCalibratingDeviceSnapshot()

            is CalibrationEvents.CalibrationSection.ConfirmationRequested ->
                state = state.deleteCalibrationDeviceSnapshot()

            is CalibrationEvents.SightHeightChanged -> state = state.modifyEditingCalibration {
                // The lambda reads measurementSystem from the local state, which is only
                // reassigned after modifyEditingCalibration returns. The typed number is therefore
                // read in the unit system of the incoming state.
                it.updateSightHeight(SightHeight.value(event.value, state.measurementSystem))
            }

            is CalibrationEvents.SeaLevelChanged -> state = state.modifyEditingCalibration(
                SeaLevelUpdate(event, state)
            )

            is CalibrationEvents.TemperatureChanged -> state = state.modifyEditingCalibration(
                TemperatureUpdate(event, state)
            )

            is CalibrationEvents.ZeroRangeDistanceChanged -> state = state.modifyEditingCalibration(
                ZeroRangeDistanceUpdate(event, state)
            )

            is CalibrationEvents.Ammunition.ActiveAmmunitionSelected -> state = state.modifyEditingCalibration(
                ActiveAmmunitionUpdate(event)
            )

            is CalibrationEvents.Ammunition.CalculationModelChanged -> state = state.modifyEditingCalibration(
                CalculationModelUpdate(event)
            )

            is CalibrationEvents.Ammunition.Database.SelectedAmmunitionLoaded -> state = state.modifyEditingCalibration(
                DatabaseAmmunitionAssignment(event)
            )

            is CalibrationEvents.Ammunition.Database.MuzzleVelocityChanged -> state = state.modifyEditingCalibration(
                DatabaseAmmunitionMuzzleVelocityUpdate(event, state)
            )

            is CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged -> state = state.modifyEditingCalibration(
                DatabaseAmmunitionBallisticCoefficientUpdate(event)
            )

            is CalibrationEvents.Ammunition.Database.TransferDatabaseAmmunitionValuesToHandloadRequested -> state =
                state.modifyEditingCalibration {
                    // Copying the database ammunition values into the handload ammunition and
                    // switching the active type both happen inside one modifyEditingCalibration
                    // block. The handload values are therefore filled before HANDLOAD becomes the
                    // active ammunition.
                    it.transferDatabaseAmmunitionValuesToHandloadAmmunition()
                    // After the transfer, the handload entry that was just filled is selected as
                    // the active ammunition.
                    it.changeActiveAmmunition(AmmunitionType.HANDLOAD)
                }

            is CalibrationEvents.Ammunition.Handload.ManufacturerChanged -> state = state.modifyEditingCalibration {
                // Handload descriptive fields (manufacturer, caliber, bullet name) are edited
                // through updateHandloadAmmunitionInfo, which hands the inner lambda the info
                // object to change.
                it.updateHandloadAmmunitionInfo { info -> info.updateManufacturerName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.CaliberChanged -> state = state.modifyEditingCalibration {
                // Same path as the manufacturer edit, with only the caliber replaced.
                it.updateHandloadAmmunitionInfo { info -> info.updateCaliber(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletNameChanged -> state = state.modifyEditingCalibration {
                // Same path as the manufacturer edit, with only the bullet name replaced.
                it.updateHandloadAmmunitionInfo { info -> info.updateName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletWeightChanged -> state = state.modifyEditingCalibration {
                // Numeric handload fields go through updateHandloadAmmunitionValues instead of the
                // info path. Bullet weight is built with the measurement system carried by the
                // event, not the one in state.
                it.updateHandloadAmmunitionValues { values ->
                    values.updateBulletWeight(BulletWeight.value(event.value, event.measurementSystem))
                }
            }

            is CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged -> state = state.modifyEditingCalibration(
                ) {
                // Muzzle velocity is built with state.measurementSystem, read from the incoming
                // state in the same way as the sight height branch above.
                it.updateHandloadAmmunitionValues { values ->
                    values.updateMuzzleVelocity(
                        MuzzleVelocity.value(event.value, state.measurementSystem)
                    )
                }
            }

            is CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged -> state = state.modifyEditingCalibration(
                HandloadBallisticCoefficientUpdate(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputLoaded ->
                state = state.calculateBallisticCoefficient(event.input)

            is CalibrationEvents.BallisticCoefficientCalculation.AirPressureChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputAirPressureUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.TemperatureChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputTemperatureUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.DistanceBetweenMeasurementPointsChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputDistanceBetweenMeasuringPointsUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointOneChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputMuzzleVelocityPointOneUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointTwoChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputMuzzleVelocityPointTwoUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.ReferenceBallisticCoefficientChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputReferenceBallisticCoefficientUpdate(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.RelativeElevationOffsetChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputRelativeElevationOffsetUpdate(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MeasurementPointTwoTypeChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalculationInputMeasurementPointTwoTypeUpdate(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished -> state = state.modifyEditingCalibration(
                BallisticCoefficientCalculationResultUpdate(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputSaved ->
                state = state.clearBallisticCoefficientCalculation()
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFailed -> state =
                state.updateBallisticCoefficientCalculationState(BallisticCoefficientCalculationErrorShown)

            is CalibrationEvents.BallisticCoefficientCalculation.DiscardCalculationRequested ->
                state = state.discardBallisticCoefficientCalculation()
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationErrorDismissed ->
                state = state.updateBallisticCoefficientCalculationState(
                    BallisticCoefficientCalculationErrorDismissed
                )

            is CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested ->
                state = state.updateBallisticCoefficientCalculationState(
                    BallisticCoefficientCalculationValidation(state)
                )
        }
        // Either the original state or the single replacement produced by the matching branch is
        // returned.
        return state
    }
}
