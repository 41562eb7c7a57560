/*
 * One PublishSubject serves as both the dispatcher and the source, so events dispatched here reach
 * the subscribers of events.
 */
package com.pelberio.drsconfigurator.application.cleanState.dispatching

import android.os.Handler
import android.os.Looper

import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventSource

import io.reactivex.subjects.PublishSubject

class DefaultEventDispatcher<T : Any> : EventDispatcher<T>, EventSource<T> {

    /**
     * A PublishSubject replays nothing, so subscribers see only the events dispatched after they
     * subscribe.
     */
    override val events: PublishSubject<T> = PublishSubject.create()

    // Events are always emitted on the main thread
    override fun dispatch(event: T) {
        // Off the main thread, the event is posted to a main-looper Handler, so it arrives later
        // instead of synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            events.onNext(event)
        } else Handler(Looper.getMainLooper()).post { events.onNext(event) }
    }
}
