/*
 * Logs each dispatched navigation action, then emits it on a stream shared by all subscribers.
 */
package com.pelberio.shared.application.cleanState.dispatching

import at.solvonex.mobile.csslib.log.java.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DefaultNavigationActionDispatcher : NavigationActionDispatcher {
    /**
     * A PublishSubject keeps no history, so a subscriber misses actions dispatched before it
     * subscribed.
     */
    private val navigationActionSubject = PublishSubject.create<NavigationAction>()
    override val navigationActionStream: Observable<NavigationAction> = navigationActionSubject.serialize()

    override fun dispatch(action: NavigationAction) {
        Log.i(this, "Dispatching navigation action $action")
        navigationActionSubject.onNext(action)
    }
}
