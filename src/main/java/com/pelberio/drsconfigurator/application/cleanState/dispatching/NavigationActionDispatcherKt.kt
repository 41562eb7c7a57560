@file:JvmName("NavigationActionDispatcherKt")

package com.pelberio.drsconfigurator.application.cleanState.dispatching

import io.reactivex.Observable

/**
 * Dispatches an action along the way
 */
fun <T> Observable<T>.dispatchNavigationAction(
    navigationActionDispatcher: NavigationActionDispatcher,
    action: NavigationAction
): Observable<T> = dispatchNavigationAction(navigationActionDispatcher) { action }

/**
 * Dispatches an action along the way
 */
fun <T> Observable<T>.dispatchNavigationAction(
    navigationActionDispatcher: NavigationActionDispatcher,
    mapper: (T) -> NavigationAction
): Observable<T> = doOnNext { navigationActionDispatcher.dispatch(mapper(it)) }
