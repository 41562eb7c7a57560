/*
 * Closes the ballistic coefficient calculation screen when a calculation finishes or the user
 * discards it, by dispatching a dismiss navigation action for each matching event.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher
import com.pelberio.drsconfigurator.application.cleanState.dispatching.dispatchNavigationAction
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable

class DismissBallisticCoefficientCalculation(
    private val navigationActionDispatcher: NavigationActionDispatcher
) : EventHandlerUseCase {

    override fun handle(eventStream: Observable<Event>): Observable<Event> = eventStream
        .filter {
            // CalculationFailed does not match, so a failed calculation leaves the screen open.
            it is CalibrationEvents.BallisticCoefficientCalculation.CalculationFinished ||
                    it is CalibrationEvents.BallisticCoefficientCalculation.DiscardCalculationRequested
        }
        .dispatchNavigationAction(navigationActionDispatcher) {
            // Both triggering events dispatch this same action, whatever their contents.
            CalibrationNavigationActions.DismissBallisticCoefficientCalculation
        }
        .withoutElements()

}
