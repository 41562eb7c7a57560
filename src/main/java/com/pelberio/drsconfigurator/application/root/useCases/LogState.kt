/*
 * Logs the app state at info level under the "UDF" tag, pretty-printed as JSON with the given
 * ObjectMapper.
 */
package com.pelberio.drsconfigurator.application.root.useCases

import at.solvonex.mobile.csslib.log.java.Log
import com.fasterxml.jackson.databind.ObjectMapper
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.extensions.formatAsPrettyJson
import com.pelberio.drsconfigurator.application.extensions.withoutElements
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import io.reactivex.Observable

class LogState(
	private val appStateProvider : () -> Observable<AppState>,
	private val objectMapper: ObjectMapper) : EventHandlerUseCase
{
	// The incoming event stream is unused: the provider's state observable drives the logging, and
	// a null from formatAsPrettyJson is logged as a fixed error text.
	override fun handle(eventStream : Observable<Event>) : Observable<Event> =
		appStateProvider.invoke().doOnNext { state -> Log.i("UDF", "App State: " + (formatAsPrettyJson(state, objectMapper) ?: "(JSON FORMATTING ERROR)")) }.withoutElements()
}
