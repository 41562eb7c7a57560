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
                it.updateSightHeight(SightHeight.value(event.value, state.measurementSystem))
            }

            is CalibrationEvents.SeaLevelChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure2(event, state)
            )

            is CalibrationEvents.TemperatureChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure3(event, state)
            )

            is CalibrationEvents.ZeroRangeDistanceChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure4(event, state)
            )

            is CalibrationEvents.Ammunition.ActiveAmmunitionSelected -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure5(event)
            )

            is CalibrationEvents.Ammunition.CalculationModelChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure6(event)
            )

            is CalibrationEvents.Ammunition.Database.SelectedAmmunitionLoaded -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure7(event)
            )

            is CalibrationEvents.Ammunition.Database.MuzzleVelocityChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure8(event, state)
            )

            is CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure9(event)
            )

            is CalibrationEvents.Ammunition.Database.TransferDatabaseAmmunitionValuesToHandloadRequested -> state =
                state.modifyEditingCalibration {
                    it.transferDatabaseAmmunitionValuesToHandloadAmmunition()
                    it.changeActiveAmmunition(AmmunitionType.HANDLOAD)
                }

            is CalibrationEvents.Ammunition.Handload.ManufacturerChanged -> state = state.modifyEditingCalibration {
                it.updateHandloadAmmunitionInfo { info -> info.updateManufacturerName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.CaliberChanged -> state = state.modifyEditingCalibration {
                it.updateHandloadAmmunitionInfo { info -> info.updateCaliber(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletNameChanged -> state = state.modifyEditingCalibration {
                it.updateHandloadAmmunitionInfo { info -> info.updateName(event.value) }
            }

            is CalibrationEvents.Ammunition.Handload.BulletWeightChanged -> state = state.modifyEditingCalibration {
                it.updateHandloadAmmunitionValues { values ->
                    values.updateBulletWeight(BulletWeight.value(event.value, event.measurementSystem))
                }
            }

            is CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged -> state = state.modifyEditingCalibration(
                ) {
                it.updateHandloadAmmunitionValues { values ->
                    values.updateMuzzleVelocity(
                        MuzzleVelocity.value(event.value, state.measurementSystem)
                    )
                }
            }

            is CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure16(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputLoaded ->
                state = state.calculateBallisticCoefficient(event.input)

            is CalibrationEvents.BallisticCoefficientCalculation.AirPressureChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure17(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.TemperatureChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure18(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.DistanceBetweenMeasurementPointsChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure19(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointOneChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure20(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MuzzleVelocityPointTwoChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure21(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.ReferenceBallisticCoefficientChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure22(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.RelativeElevationOffsetChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure23(event, state)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.MeasurementPointTwoTypeChanged ->
                state = state.modifyBallisticCoefficientCalculationInput(
                    CalibrationReducerReduceClosure24(event)
                )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished -> state = state.modifyEditingCalibration(
                CalibrationReducerReduceClosure25(event)
            )

            is CalibrationEvents.BallisticCoefficientCalculation.CalculationInputSaved ->
                state = state.clearBallisticCoefficientCalculation()
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationFailed -> state =
                state.updateBallisticCoefficientCalculationState(CalibrationReducerReduceClosure26)

            is CalibrationEvents.BallisticCoefficientCalculation.DiscardCalculationRequested ->
                state = state.discardBallisticCoefficientCalculation()
            is CalibrationEvents.BallisticCoefficientCalculation.CalculationErrorDismissed ->
                state = state.updateBallisticCoefficientCalculationState(
                    CalibrationReducerReduceClosure27
                )

            is CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested ->
                state = state.updateBallisticCoefficientCalculationState(
                    CalibrationReducerReduceClosure28(state)
                )
        }
        return state
    }
}
