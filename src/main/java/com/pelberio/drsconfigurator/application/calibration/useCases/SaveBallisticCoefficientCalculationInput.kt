/*
 * Saves the ballistic coefficient calculation input after each finished calculation and then emits
 * CalculationInputSaved. On CalculationFinished, the ballisticCoefficientCalculationInput is taken
 * from the latest app state, and toMaybe turns it into a Maybe. An empty Maybe drops the event
 * with no save and no saved event. With switchMapSingleDelayError, a newer finish disposes a
 * pending save's Single, so only the latest save emits.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.ballisticCoefficientCalculationInput
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.state.mapLatestState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationInputState

import io.reactivex.Observable
import io.reactivex.Single

class SaveBallisticCoefficientCalculationInput(
    private val appStateProvider: () -> Observable<AppState>,
    private val repository: BallisticCoefficientCalculationInputRepository,
) : EventHandlerUseCase {

    override fun handle(eventStream: Observable<Event>): Observable<Event> =
        eventStream.ofType(CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished::class.java)
            .mapLatestState(appStateProvider()) { it.ballisticCoefficientCalculationInput }.flatMapMaybe { it.toMaybe() }
            .switchMapSingleDelayError { saveCalculationInput(it) }.map { CalibrationEvents.BallisticCoefficientCalculation.CalculationInputSaved }

    /**
     * fromCallable defers repository.save until the Single is subscribed, and an exception from
     * save becomes the Single's error.
     */
    private fun saveCalculationInput(input: BallisticCoefficientCalculationInputState): Single<Unit> =
        Single.fromCallable { repository.save(input) }.log(this, "Saving ballistic coefficient calculation input")
}
