/*
 * Turns reticle preview context events into calculation results. While a context is open it
 * follows the device calibration in the app state, and it stops following when the context is
 * destroyed. Each calibration runs the calculator on the IO scheduler. Each outcome, including a
 * failure, comes back on the main thread as a CalculationFinished event.
 */
package com.pelberio.drsconfigurator.application.reticlePreview.useCases

import com.pelberio.drsconfigurator.application.calculation.ReticlePreviewCalculator
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.device.deviceCalibration
import com.pelberio.drsconfigurator.application.extensions.filterNotEmptyLocalized
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.reticlePreview.ReticlePreviewEvents
import com.pelberio.drsconfigurator.application.root.selectLocalized
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single

class CalculateReticlePreview(private val appStateProvider: () -> Observable<AppState>,
                              private val reticlePreviewCalculator: ReticlePreviewCalculator,
                              private val schedulerProvider: SchedulerProvider
                              ) : EventHandlerUseCase {
    override fun handle(eventStream: Observable<Event>): Observable<Event> {

        // Calibration updates are emitted only between a context created event and the next
        // context destroyed event.
        val calibrations = eventStream
                .ofType(ReticlePreviewEvents.ReticlePreviewContextCreated::class.java)
                .switchMap {
                    // takeUntil ends this inner stream on destroy, so calibration changes after
                    // that are ignored.
                    appStateProvider().selectLocalized { it.deviceCalibration }
                            .takeUntil(eventStream.ofType(ReticlePreviewEvents.ReticlePreviewContextDestroyed::class.java))
                }
                .filterNotEmptyLocalized()

        // A newer calibration disposes a calculation that is still pending, so only the latest
        // calibration yields a result. Errors are delayed rather than ending the stream at once.
        return calibrations.switchMapSingleDelayError {
            // fromCallable waits for subscription before calling the calculator, so the work runs
            // on the scheduler set below.
            val performCalculation = Single.fromCallable {
                reticlePreviewCalculator.calculateReticlePreview(
                        calibration = it.payload,
                        measurementSystem = it.measurementSystem)
            }
            // onErrorReturn comes after observeOn, so a calculator exception is emitted on the
            // main thread as the Error result instead of ending the event stream.
            performCalculation
                    .log(this, "Performing calculations for reticle preview")
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainThreadScheduler)
                    .onErrorReturn { ReticlePreviewCalculationResult.Error }
                    .map<Event> { ReticlePreviewEvents.CalculationFinished(it) }
        }
    }
}
