package com.pelberio.drsconfigurator.application.cleanState.dispatching

/*
 * Marker interface for events passed through the event streams.
 */
interface Event
