/*
 * Names the function shapes for reducers and event-stream side effects used with RxRedux.
 */
package com.pelberio.shared.application.cleanState.state

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import io.reactivex.Observable

typealias RxReduxReducer<State> = (State, Event) -> State
typealias RxReduxEventHandler<State> = (Observable<Event>, State) -> Observable<Event>
