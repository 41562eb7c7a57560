/*
 * Turns handload and database ballistic-coefficient calculation requests into a
 * CalculationInputLoaded event that carries the input to edit. Both request kinds go through the
 * same steps: the event is mapped onto the editing calibration selected from app state, narrowed
 * by filterNotEmptyLocalized to a LocalizationContext, and then read inside a Single. The read
 * prefers an input already stored in the repository for the calibration and ammunition ids,
 * refreshed with the calibration's current values. When none is stored, a new input is computed
 * from the calibration aggregate in the context's measurement system.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository
import com.pelberio.drsconfigurator.application.extensions.filterNotEmptyLocalized
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.root.LocalizationContext
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.cleanState.state.mapLatestState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.configuration.toAggregateRoot
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInput
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.toAggregateRoot

import io.reactivex.Observable
import io.reactivex.Single

class LoadBallisticCoefficientCalculationInput(
    private val appStateProvider: () -> Observable<AppState>,
    private val repository: BallisticCoefficientCalculationInputRepository,
) : EventHandlerUseCase {

    /**
     * The two branches are merged, so a handload request does not cancel a database read that is
     * in flight; only a newer request of the same kind replaces it. Both branches end in the same
     * event, built from the input's state.
     */
    override fun handle(eventStream: Observable<Event>): Observable<Event> =
        Observable.merge(
            loadHandloadAmmunitionCalculationInput(eventStream),
            loadDatabaseAmmunitionCalculationInput(eventStream),
        ).map { CalibrationEvents.BallisticCoefficientCalculation.CalculationInputLoaded(it.state) }

    /**
     * switchMapSingleDelayError drops the result of a pending read when a newer request arrives.
     * It also holds back a read error instead of ending the merged stream at once.
     */
    private fun loadHandloadAmmunitionCalculationInput(eventStream: Observable<Event>): Observable<BallisticCoefficientCalculationInput> =
        eventStream.ofType(CalibrationEvents.Ammunition.Handload.CalculateBallisticCoefficientRequested::class.java)
            .mapLatestState(appStateProvider().selectLocalized { it.editingCalibration })
            .filterNotEmptyLocalized<BallisticCalibrationState>().switchMapSingleDelayError { loadHandloadCalculationInput(it) }

    private fun loadHandloadCalculationInput(context: LocalizationContext<BallisticCalibrationState>): Single<BallisticCoefficientCalculationInput> =
        Single.fromCallable { readHandloadCalculationInput(context) }
            .log(this, "Loading ballistic coefficient calculation input for handload ammunition")

    /**
     * Keeps a stored input when one exists, but overwrites its calculation model, ammunition
     * values and zero range distance with those of the calibration being edited. This way the
     * stored input is reused while these three values track the current edit.
     */
    private fun readHandloadCalculationInput(context: LocalizationContext<BallisticCalibrationState>): BallisticCoefficientCalculationInput {
        val calibration = context.payload
        // read returns null when nothing is stored for this pair of ids, and null leads to the
        // fallback calculation below.
        val storedInput = repository.read(calibration.id, calibration.handloadAmmunition.id)?.toAggregateRoot()
        return storedInput?.apply {
            updateCalculationModel(calibration.calculationModel)
            updateAmmunitionValues(calibration.handloadAmmunition.values)
            updateZeroRangeDistance(calibration.zeroRangeDistance)
        } ?: calibration.toAggregateRoot().calculateHandloadAmmunitionBallisticCoefficient(context.measurementSystem)
    }

    private fun loadDatabaseAmmunitionCalculationInput(eventStream: Observable<Event>): Observable<BallisticCoefficientCalculationInput> =
        eventStream.ofType(CalibrationEvents.Ammunition.Database.CalculateBallisticCoefficientRequested::class.java)
            .mapLatestState(appStateProvider().selectLocalized { it.editingCalibration }).filterNotEmptyLocalized<BallisticCalibrationState>()
            .switchMapSingleDelayError { loadDatabaseCalculationInput(it) }

    private fun loadDatabaseCalculationInput(context: LocalizationContext<BallisticCalibrationState>): Single<BallisticCoefficientCalculationInput> =
        Single.fromCallable { readDatabaseCalculationInput(context) }
            .log(this, "Loading ballistic coefficient calculation input for database ammunition")

    /**
     * Works like the handload read, but the database ammunition's values and the fallback
     * calculation are both nullable. A null fallback is asserted with !!, so the thrown exception
     * surfaces through fromCallable as an error of the Single.
     */
    private fun readDatabaseCalculationInput(context: LocalizationContext<BallisticCalibrationState>): BallisticCoefficientCalculationInput {
        val calibration = context.payload
        val storedInput = repository.read(calibration.id, calibration.databaseAmmunition.id)?.toAggregateRoot()
        return storedInput?.apply {
            updateCalculationModel(calibration.calculationModel)
            // When the database ammunition has no values, the stored input keeps its own
            // ammunition values rather than being cleared.
            calibration.databaseAmmunition.values?.also { updateAmmunitionValues(it) }
            updateZeroRangeDistance(calibration.zeroRangeDistance)
        } ?: calibration.toAggregateRoot().calculateDatabaseAmmunitionBallisticCoefficient(context.measurementSystem)!!
    }
}
