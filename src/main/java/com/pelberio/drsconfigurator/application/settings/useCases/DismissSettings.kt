/*
 * Turns a request to confirm or to discard the settings into a single Dismiss navigation action,
 * so the settings screen closes on either choice.
 */
package com.pelberio.drsconfigurator.application.settings.useCases

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.settings.SettingsEvents
import com.pelberio.drsconfigurator.application.settings.SettingsNavigationActions
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher
import com.pelberio.drsconfigurator.application.cleanState.dispatching.dispatchNavigationAction
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase

import io.reactivex.Observable

class DismissSettings(private val navigationActionDispatcher: NavigationActionDispatcher) : EventHandlerUseCase {

    override fun handle(eventStream: Observable<Event>): Observable<Event> {
        // ConfirmRequested and DiscardRequested both lead to the same Dismiss action; every other
        // event is filtered out before anything is dispatched.
        return eventStream
            .filter { it is SettingsEvents.ConfirmRequested || it is SettingsEvents.DiscardRequested }
            .dispatchNavigationAction(navigationActionDispatcher, SettingsNavigationActions.Dismiss)
            .withoutElements()
    }
}
