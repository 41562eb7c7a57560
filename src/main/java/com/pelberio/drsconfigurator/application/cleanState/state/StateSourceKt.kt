@file:JvmName("StateSourceKt")

package com.pelberio.drsconfigurator.application.cleanState.state

import com.pelberio.drsconfigurator.application.extensions.mapDistinctUntilChanged
import com.pelberio.drsconfigurator.application.extensions.pairWithLatestFrom

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Maps each emission to the selected part of the latest state
 */
fun <Source : Any, State : Any, Selected : Any> Observable<Source>.mapLatestState(
    stateStream: Observable<State>,
    selector: (State) -> Selected
): Observable<Selected> = withLatestFrom(stateStream, BiFunction<Source, State, Selected> { _, state -> selector(state) })

/**
 * Convenience mapper for latest state
 */
fun <Source : Any, State : Any> Observable<Source>.mapLatestState(stateStream: Observable<State>): Observable<State> =
    mapLatestState(stateStream) { it }

/**
 * Convenience selector for observable States
 */
fun <State : Any, Selected : Any> Observable<State>.select(selector: (State) -> Selected): Observable<Selected> =
    mapDistinctUntilChanged(selector)

/**
 * Delegates to [pairWithLatestFrom] and drops pairs equal to the previous one
 */
fun <Source : Any, State : Any> Observable<Source>.pairWithLatestState(stateStream: Observable<State>): Observable<Pair<Source, State>> =
    pairWithLatestFrom(stateStream).distinctUntilChanged()
