/*
 * AppState transitions for a device calibration session and for a ballistic coefficient
 * calculation, each returning a copy or the receiver unchanged. A session starts with
 * calibrateDevice, is edited through modifyEditingCalibration, can be checkpointed and rolled back
 * with the snapshot functions, and ends with confirm or discard. The coefficient calculation is a
 * separate Optional that is created, edited through InputUpdate, then cleared.
 */
package com.pelberio.drsconfigurator.application.calibration

import at.solvonex.mobile.csslib.utils.Optional

import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration
import com.pelberio.shared.domain.models.configuration.BallisticCalibration
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.toAggregateRoot
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

/**
 * Starting a calibration drops any earlier snapshot, so a restore cannot bring back a previous
 * session.
 */
fun AppState.calibrateDevice(deviceState: DeviceState) = copy(
        calibratingDevice = deviceState
                .calibrate(measurementSystem)
                .toOptional(),
        calibratingDeviceSnapshot = Optional.empty()
)
/**
 * Does nothing when no device is loaded.
 */
fun AppState.calibrateCurrentDevice() = device
        .getOrNull()
        ?.let { calibrateDevice(it) }
        ?: this
fun AppState.discardCalibratingDevice() = copy(
        calibratingDevice = Optional.empty(),
        calibratingDeviceSnapshot = Optional.empty()
)

/**
 * Writes the edited calibration into the configuration through CalibratedDeviceUpdate and makes
 * the result the current device; with no calibrating device the state is returned unchanged.
 */
fun AppState.confirmCalibratingDevice() = calibratingDevice
        .getOrNull()
        ?.modifyConfiguration(CalibratedDeviceUpdate(this))
        ?.toOptional()
        ?.let {
            copy(
                    device = it,
                    calibratingDevice = Optional.empty()
            )
        } ?: this

fun AppState.modifyEditingCalibration(
        modifier: (BallisticCalibration) -> Unit
) = copy(
        calibratingDevice = calibratingDevice.map {
            it.modifyCalibration(modifier)
        }
)

fun AppState.createCalibratingDeviceSnapshot() = copy(
        calibratingDeviceSnapshot = calibratingDevice
)
/**
 * An empty snapshot never clears the device being calibrated.
 */
fun AppState.restoreCalibratingDeviceSnapshot() = if (calibratingDeviceSnapshot.hasValue()) {
    copy(calibratingDevice = calibratingDeviceSnapshot)
} else {
    this
}
fun AppState.deleteCalibrationDeviceSnapshot() = copy(
        calibratingDeviceSnapshot = Optional.empty()
)

/**
 * Has no effect while no calculation is active, because the mapper runs only on a present state.
 */
fun AppState.modifyBallisticCoefficientCalculationInput(
    modifier: (BallisticCoefficientCalculationInput) -> Unit
): AppState {
    return updateBallisticCoefficientCalculationState(InputUpdate(modifier))
}


fun AppState.calculateBallisticCoefficient(input: BallisticCoefficientCalculationInputState):AppState {
    return copy(ballisticCoefficientCalculation = BallisticCoefficientCalculationState.initial(input).toOptional())
}
fun AppState.clearBallisticCoefficientCalculation(): AppState {
    return copy(ballisticCoefficientCalculation = Optional.empty())
}
fun AppState.discardBallisticCoefficientCalculation() = copy(ballisticCoefficientCalculation = Optional.empty())

fun AppState.updateBallisticCoefficientCalculationState(
    mapper: (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState
) = copy(
    ballisticCoefficientCalculation = ballisticCoefficientCalculation.map(mapper)
)

fun BallisticCoefficientCalculationState.showError() =
    copy(isErrorShown = true)

fun BallisticCoefficientCalculationState.dismissError() =
    copy(isErrorShown = false)

/**
 * Reads the calibration from the AppState captured when it was built; if none is being edited, the
 * configuration is left untouched.
 */
private class CalibratedDeviceUpdate(private val state: AppState) : (DeviceConfiguration) -> Unit {
    override fun invoke(
            deviceConfiguration: DeviceConfiguration
    ) = state.editingCalibration.getOrNull()?.let(deviceConfiguration::applyConfirmedCalibration) ?: Unit
}

/**
 * Wraps the input state in an aggregate root, applies the modifier to it, and stores the resulting
 * state in a copy.
 */
class InputUpdate(
    private val modifier: (BallisticCoefficientCalculationInput) -> Unit
) : (BallisticCoefficientCalculationState) -> BallisticCoefficientCalculationState {
    override fun invoke(
        state: BallisticCoefficientCalculationState
    ): BallisticCoefficientCalculationState = state.copy(
        ballisticCoefficientCalculationInput = state.ballisticCoefficientCalculationInput.toAggregateRoot()
            .apply(modifier)
            .state
    )
}

/**
 * Returns the same state when both input checks pass for the measurement system; otherwise it
 * returns a copy with the error flagged.
 */
fun BallisticCoefficientCalculationState.validate(measurementSystem: MeasurementSystem ) = this
    .takeIf {
        it.ballisticCoefficientCalculationInput.isValid(measurementSystem)
                && it.ballisticCoefficientCalculationInput.areVelocityPointsValid(measurementSystem)
            }
        ?: copy(isErrorShown = true)
