/*
 * Declares a source of events as an observable stream.
 */
package com.pelberio.shared.application.cleanState.dispatching

import io.reactivex.Observable

interface EventSource<out Event: Any> {
    val events: Observable<Event>
}
