/*
 * Maps each calibration-section navigation request to a ShowCalibrationSection navigation action
 * that carries the requested section, and sends that action through the injected dispatcher.
 */
package com.pelberio.drsconfigurator.application.calibration.useCases

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher
import com.pelberio.drsconfigurator.application.cleanState.dispatching.dispatchNavigationAction
import com.pelberio.drsconfigurator.application.cleanState.useCase.typed.EventHandlerUseCase

import io.reactivex.Observable

class ShowCalibrationSection(private val navigationActionDispatcher: NavigationActionDispatcher) :
    EventHandlerUseCase<CalibrationEvents.CalibrationSection.NavigationRequested>(CalibrationEvents.CalibrationSection.NavigationRequested::class) {

    /**
     * Dispatching happens as a side effect while the request stream is consumed. The stream is
     * then passed through withoutElements before it is returned as this use case's event stream.
     */
    override fun execute(eventStream: Observable<CalibrationEvents.CalibrationSection.NavigationRequested>): Observable<Event> {
        // Only the section is copied from each request into the action.
        return eventStream
            .dispatchNavigationAction(navigationActionDispatcher) { CalibrationNavigationActions.ShowCalibrationSection(it.section) }
            .withoutElements()
    }
}
