/*
 * Rx operators that dispatch a navigation action for each emitted item and pass every item through
 * unchanged.
 */
package com.pelberio.shared.application.cleanState.dispatching

import io.reactivex.Observable

fun <T> Observable<T>.dispatchNavigationAction(navigationActionDispatcher: NavigationActionDispatcher, action: NavigationAction): Observable<T> {
    // Wraps the fixed action in a mapper that ignores the item.
    return dispatchNavigationAction (navigationActionDispatcher) {action}
}

fun <T> Observable<T>.dispatchNavigationAction(navigationActionDispatcher: NavigationActionDispatcher, mapper: (T) -> NavigationAction): Observable<T> = doOnNext { navigationActionDispatcher.dispatch(mapper(it)) }
