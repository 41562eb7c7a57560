/*
 * Logs every event at debug level under the "UDF" tag as it passes through the event stream, then
 * hands that stream to withoutElements for the result.
 */
package com.pelberio.drsconfigurator.application.root.useCases

import at.solvonex.mobile.csslib.log.java.Log
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import io.reactivex.Observable

class LogEvents : EventHandlerUseCase
{
	override fun handle(eventStream : Observable<Event>) : Observable<Event> =
		eventStream.doOnNext { event -> Log.d("UDF", "Event (after reducer): $event") }.withoutElements()
}
