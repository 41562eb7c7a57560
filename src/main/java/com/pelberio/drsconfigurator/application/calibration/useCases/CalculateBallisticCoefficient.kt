/*
 * Turns each start-calculation request into a finished or failed calibration event. It builds a
 * shared request from the current app state and runs the shared calculation off the main thread. A
 * request whose state lacks the edited calibration or the calculation input produces no event.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.editingCalibration
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.pairWithLatestFrom
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.application.calculation.CalculateBallisticCoefficient as SharedCalculateBallisticCoefficient
import com.pelberio.drsconfigurator.application.cleanState.useCase.typed.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider

import io.reactivex.Maybe
import io.reactivex.Observable

class CalculateBallisticCoefficient(
    private val appStateProvider: () -> Observable<AppState>,
    private val calculateBallisticCoefficient: SharedCalculateBallisticCoefficient,
    private val schedulerProvider: SchedulerProvider
) : EventHandlerUseCase<CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested>(CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested::class) {

    /**
     * switchMapMaybeDelayError disposes a still-running calculation when a newer request arrives,
     * so only the latest request can emit, and inner errors are delayed rather than ending the
     * stream at once. The shared calculation is subscribed on the IO scheduler and its response is
     * observed on the main thread, so the mapping to events runs there.
     */
    override fun execute(eventStream: Observable<CalibrationEvents.BallisticCoefficientCalculation.StartCalculationRequested>): Observable<Event> = eventStream.pairWithLatestFrom(appStateProvider())
        .switchMapMaybeDelayError { (_, state) ->
            createCalculationRequest(state)
                .flatMapSingleElement { request ->
                    calculateBallisticCoefficient.execute(request)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainThreadScheduler)
                }
                .map { response ->
                    when (response) {
                        is SharedCalculateBallisticCoefficient.Response.Success -> CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished(response.ballisticCoefficientCalculationResult)
                        is SharedCalculateBallisticCoefficient.Response.Error -> CalibrationEvents.BallisticCoefficientCalculation.CalculationFailed(response.errorCode)
                    }
                }
        }

    // Emits a request only when both the edited calibration and the calculation input are present
    private fun createCalculationRequest(appState: AppState): Maybe<SharedCalculateBallisticCoefficient.Request> {
        val calibration = appState.editingCalibration.getOrNull()
        // A missing calculation state and a state without input both give null here and skip the
        // request.
        val inputState = appState.ballisticCoefficientCalculation.getOrNull()?.ballisticCoefficientCalculationInput
        return if (calibration != null && inputState != null) {
            Maybe.just(SharedCalculateBallisticCoefficient.Request(calibration, inputState, appState.measurementSystem))
        } else {
            // An empty Maybe completes the inner chain without any event, so neither
            // CalculationFinished nor CalculationFailed reaches listeners.
            Maybe.empty()
        }
    }

}
