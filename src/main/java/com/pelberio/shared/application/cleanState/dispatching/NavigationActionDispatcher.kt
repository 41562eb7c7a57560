/*
 * Contract for dispatching navigation actions and observing them as one stream.
 */
package com.pelberio.shared.application.cleanState.dispatching

import io.reactivex.Observable

interface NavigationActionDispatcher {
    fun dispatch(action: NavigationAction)
    val navigationActionStream: Observable<NavigationAction>
}
