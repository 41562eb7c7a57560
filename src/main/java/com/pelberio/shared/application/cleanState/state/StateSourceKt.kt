/*
 * Rx helpers that combine the store's state with other streams or select parts of it.
 */
package com.pelberio.shared.application.cleanState.state

import com.pelberio.shared.application.extensions.mapDistinctUntilChanged
import com.pelberio.shared.application.extensions.pairWithLatestFrom
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Each source item emits the selector result for the latest state. Items that arrive before the
 * state stream has emitted are dropped.
 */
fun <Source: Any, State: Any, Selected> Observable<Source>.mapLatestState(stateStream: Observable<State>, selector: (State) -> Selected): Observable<Selected> =
    withLatestFrom(stateStream, BiFunction<Source, State, Selected> { _, state -> selector(state)})

fun <Source: Any, State: Any> Observable<Source>.mapLatestState(stateStream: Observable<State>): Observable<State> =
    mapLatestState(stateStream) { it }

fun <State, Selected> Observable<State>.select(selector: (State) -> Selected): Observable<Selected> =
    mapDistinctUntilChanged(selector)

/**
 * A pair equal to the previous one is suppressed, so a repeated source item with unchanged state
 * yields nothing.
 */
fun <Source, State: Any> Observable<Source>.pairWithLatestState(stateStream: Observable<State>): Observable<Pair<Source, State>> =
    pairWithLatestFrom(stateStream).distinctUntilChanged()
