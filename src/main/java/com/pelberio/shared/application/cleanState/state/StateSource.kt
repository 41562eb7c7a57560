/*
 * Contract for anything exposing an observable state stream.
 */
package com.pelberio.shared.application.cleanState.state

import io.reactivex.Observable

interface StateSource<out State> {
    val state: Observable<State>
}
