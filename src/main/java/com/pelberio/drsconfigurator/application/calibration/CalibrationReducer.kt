package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity
import com.pelberio.shared.domain.models.values.SightHeight

class CalibrationReducer : Reducer<AppState, Event> {
    override fun reduce(state: AppState, event: Event): AppState {
        var state = state
        when (event) {
            is CalibrationEvents.CalibrateDeviceRequested -> state = calibrateDevice(state, event.device)
            is CalibrationEvents.CalibrateCurrentDeviceRequested -> state = calibrateCurrentDevice(state)
            is CalibrationEvents.DiscardCalibrationRequested -> state = discardCalibratingDevice(state)
            is CalibrationEvents.ConfirmCalibrationRequested ->
                state = confirmCalibratingDevice(state)

            is CalibrationEvents.CalibrationSection.ContextCreated ->
                state = createCalibratingDeviceSnapshot(state)

            is CalibrationEvents.CalibrationSection.DiscardRequested ->
                state = restoreCalibratingDeviceSnapshot(state)

            is CalibrationEvents.CalibrationSection.ConfirmationRequested ->
                state = deleteCalibrationDeviceSnapshot(state)

            is CalibrationEvents.SightHeightChanged -> state = modifyEditingCalibration(state) {
                it.updateSightHeight(SightHeight.value(event.value, state.measurementSystem))
            }

            is CalibrationEvents.SeaLevelChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure2(event, state)
            )

            is CalibrationEvents.TemperatureChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure3(event, state)
            )

            is CalibrationEvents.ZeroRangeDistanceChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure4(event, state)
            )

            is CalibrationEvents.Ammunition.ActiveAmmunitionSelected -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure5(event)
            )

            is CalibrationEvents.Ammunition.CalculationModelChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure6(event)
            )

            is CalibrationEvents.Ammunition.Database.SelectedAmmunitionLoaded -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure7(event)
            )

            is CalibrationEvents.Ammunition.Database.MuzzleVelocityChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure8(event, state)
            )

            is CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure9(event)
            )

            is CalibrationEvents.Ammunition.Database.TransferDatabaseAmmunitionValuesToHandloadRequested -> state =
                modifyEditingCalibration(state) {
                    it.transferDatabaseAmmunitionValuesToHandloadAmmunition()
                    it.changeActiveAmmunition(AmmunitionType.HANDLOAD)
                }

            is CalibrationEvents.Ammunition.Handload.ManufacturerChanged -> state = modifyEditingCalibration(state) {
                it.updateHandloadAmmunitionInfo { info -> info.updateManufacturerName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.CaliberChanged -> state = modifyEditingCalibration(state) {
                it.updateHandloadAmmunitionInfo { info -> info.updateCaliber(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletNameChanged -> state = modifyEditingCalibration(state) {
                it.updateHandloadAmmunitionInfo { info -> info.updateName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletWeightChanged -> state = modifyEditingCalibration(state) {
                it.updateHandloadAmmunitionValues { values ->
                    values.updateBulletWeight(BulletWeight.value(event.value, event.measurementSystem))
                }
            }

            is CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged -> state = modifyEditingCalibration(
                state,
            ) {
                it.updateHandloadAmmunitionValues { values ->
                    values.updateMuzzleVelocity(
                        MuzzleVelocity.value(event.value, state.measurementSystem)
                    )
                }
            }

            is CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure16(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputLoaded ->
                state = calculateBallisticCoefficient(state, event.input)

            is CalibrationEvents.BallisticCoefficientCalculation.AirPressureChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure17(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.TemperatureChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure18(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.DistanceBetweenMeasurementPointsChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure19(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointOneChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure20(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointTwoChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure21(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.ReferenceBallisticCoefficientChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure22(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.RelativeElevationOffsetChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure23(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MeasurementPointTwoTypeChanged ->
                state = modifyBallisticCoefficientCalculationInput(
                    state,
                    CalibrationReducerReduceClosure24(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished -> state = modifyEditingCalibration(
                state,
                CalibrationReducerReduceClosure25(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputSaved ->
                state = clearBallisticCoefficientCalculation(state)
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFailed -> state =
                updateBallisticCoefficientCalculationState(state, CalibrationReducerReduceClosure26)

            is CalibrationEvents.BallisticCoefficientCalculation.DiscardCalculationRequested ->
                state = discardBallisticCoefficientCalculation(state)
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationErrorDismissed ->
                state = updateBallisticCoefficientCalculationState(
                    state,
                    CalibrationReducerReduceClosure27
                )

            is CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested ->
                state = updateBallisticCoefficientCalculationState(
                    state,
                    CalibrationReducerReduceClosure28(state)
                )
        }
        return state
    }
}
