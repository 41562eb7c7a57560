/*
 * Connects the database-ammunition calibration screen to the app's event-driven state. The view
 * model reads the shared AppState stream and maps the calibration being edited into view items.
 * Every user action becomes a CalibrationEvents event sent to the dispatcher, and this class never
 * changes state itself. Any change appears only when AppState emits again and viewItem rebuilds.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.database

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Observable
import java.math.BigDecimal

class DatabaseAmmunitionCalibrationViewModel(
    appState: Observable<AppState>,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * The filter drops emissions whose payload is empty, so nothing is emitted while no
     * calibration is being edited. payload.get() runs only after that check. Each remaining
     * emission rebuilds the whole view item with that emission's measurement system.
     */
    val viewItem: Observable<DatabaseAmmunitionCalibrationViewItem> =
        appState.selectLocalized { it.editingCalibration }
            .filter { it.payload.hasValue() }
            .map {
                DatabaseAmmunitionCalibrationViewItem.create(
                    it.payload.get(),
                    it.measurementSystem,
                    resourceProvider
                )
            }

    fun onSelectDatabaseAmmunitionClicked() {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.SelectAmmunitionRequested)
    }

    fun onTransferToHandloadClicked() {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.TransferDatabaseAmmunitionValuesToHandloadRequested)
    }

    fun onCalculationModelChanged(calculationModel: CalculationModel) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.CalculationModelChanged(calculationModel))
    }

    fun onAmmunitionSelected(ammunitionId: Int) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.AmmunitionSelected(ammunitionId))
    }

    /**
     * The model travels with the value so the handler knows whether it is the G1 or G7
     * coefficient. A null value is passed through as is.
     */
    fun onBallisticCoefficientChanged(value: BigDecimal?, calculationModel: CalculationModel) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.BallisticCoefficientChanged(value, calculationModel))
    }

    fun onMuzzleVelocityChanged(value: BigDecimal?) {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.MuzzleVelocityChanged(value))
    }

    /**
     * The button's enabled state comes from the view item's validity check, so this event is
     * expected only when the values allow a coefficient calculation.
     */
    fun onExpertModeButtonClicked() {
        eventDispatcher.dispatch(CalibrationEvents.Ammunition.Database.CalculateBallisticCoefficientRequested)
    }
}
