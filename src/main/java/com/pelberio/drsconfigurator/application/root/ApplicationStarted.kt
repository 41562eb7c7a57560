/*
 * An event with no data, which AppReducer leaves without effect on the state.
 */
package com.pelberio.drsconfigurator.application.root

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event

object ApplicationStarted : Event
