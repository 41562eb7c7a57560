/*
 * Gives read-only access to the application's state as an observable stream.
 */
package com.pelberio.drsconfigurator.application.cleanState.state

import io.reactivex.Observable

interface StateSource<State> {
    val state: Observable<State>
}
