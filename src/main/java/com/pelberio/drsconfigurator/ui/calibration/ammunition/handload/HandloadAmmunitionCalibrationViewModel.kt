/*
 * Connects the handload ammunition calibration screen to the app state and the event dispatcher,
 * holding no input state of its own. viewItem follows the calibration being edited and rebuilds a
 * HandloadAmmunitionCalibrationViewItem on every emission that carries one. Each on... method
 * turns one user input into a CalibrationEvents event and dispatches it. navigationActionStream is
 * passed through unchanged for the screen to observe.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.handload

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Observable
import java.math.BigDecimal

class HandloadAmmunitionCalibrationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Emissions where the editing calibration is absent are filtered out, so they produce no item.
     * Each remaining emission is mapped with its own measurement system and the stored
     * resourceProvider.
     */
    val viewItem: Observable<HandloadAmmunitionCalibrationViewItem> =
        appState.selectLocalized { it.editingCalibration }
            .filter { it.payload.hasValue() }
            .map {
                HandloadAmmunitionCalibrationViewItem.create(
                    it.payload.get(),
                    it.measurementSystem,
                    resourceProvider
                )
            }

    fun onCalculationModelChanged(calculationModel: CalculationModel) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.CalculationModelChanged(calculationModel))
    }

    fun onManufacturerChanged(value: String) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.ManufacturerChanged(value))
    }

    fun onCaliberChanged(value: String) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.CaliberChanged(value))
    }

    fun onBulletNameChanged(value: String) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.BulletNameChanged(value))
    }

    /**
     * Unlike the muzzle velocity change, the bullet weight event also carries a measurement
     * system, which the caller supplies; a null value is passed on as is.
     */
    fun onBulletWeightChanged(value: BigDecimal?, measurementSystem: MeasurementSystem) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.BulletWeightChanged(value, measurementSystem))
    }

    /**
     * The model goes into the event beside the value, matching the separate G1 and G7 inputs of
     * the view item.
     */
    fun onBallisticCoefficientChanged(value: BigDecimal?, calculationModel: CalculationModel) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.BallisticCoefficientChanged(value, calculationModel))
    }

    fun onMuzzleVelocityChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.MuzzleVelocityChanged(value))
    }

    /**
     * This method does not navigate; it only dispatches the request event.
     */
    fun onExpertModeButtonClicked() {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Handload.CalculateBallisticCoefficientRequested)
    }
}
