/*
 * Exposes application events as an Observable for a consumer such as the state store.
 */
package com.pelberio.drsconfigurator.application.cleanState.dispatching

import io.reactivex.Observable

interface EventSource<Event> {
    val events: Observable<Event>
}
