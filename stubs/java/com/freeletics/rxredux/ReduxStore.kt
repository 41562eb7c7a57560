// Stand-in for freeletics RxRedux, written from the callers.
package com.freeletics.rxredux

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** Computes the next state from the current state and an action. */
typealias Reducer<S, A> = (S, A) -> S

/** Gets every action (after it was reduced) and the state it was started with; its actions go back into the store. */
typealias SideEffect<S, A> = (Observable<A>, S) -> Observable<A>

/**
 * Emits [initialState], then the state that [reducer] makes of each action from this stream or from a side effect.
 * Each reduced action is passed on to [sideEffects].
 */
fun <S : Any, A : Any> Observable<A>.reduxStore(
    initialState: S,
    sideEffects: Iterable<SideEffect<S, A>>,
    reducer: Reducer<S, A>
): Observable<S> {
    val upstream = this
    return Observable.create { emitter ->
        val disposables = CompositeDisposable()
        emitter.setDisposable(disposables)
        // Serialized: an action a side effect emits while another is being reduced waits for its turn
        val actions = PublishSubject.create<A>().toSerialized()
        val reducedActions = PublishSubject.create<A>()
        var state = initialState
        emitter.onNext(state)
        disposables.add(actions.subscribe({ action ->
            state = reducer(state, action)
            emitter.onNext(state)
            reducedActions.onNext(action)
        }, emitter::onError))
        for (sideEffect in sideEffects) {
            disposables.add(sideEffect(reducedActions, state).subscribe(actions::onNext, emitter::onError))
        }
        disposables.add(upstream.subscribe(actions::onNext, emitter::onError, emitter::onComplete))
    }
}

/** The same store, with the action stream as first argument. */
@JvmName("reduxStoreOf")
fun <S : Any, A : Any> reduxStore(
    actions: Observable<A>,
    initialState: S,
    sideEffects: Iterable<SideEffect<S, A>>,
    reducer: Reducer<S, A>
): Observable<S> = actions.reduxStore(initialState, sideEffects, reducer)
