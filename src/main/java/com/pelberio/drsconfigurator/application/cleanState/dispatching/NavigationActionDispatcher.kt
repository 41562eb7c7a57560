package com.pelberio.drsconfigurator.application.cleanState.dispatching

import io.reactivex.Observable

/**
 * Means to publish instances of arbitrary navigation actions to be executed somewhere up the app.
 */
interface NavigationActionDispatcher {
    val navigationActionStream: Observable<NavigationAction>

    fun dispatch(action: NavigationAction)
}
