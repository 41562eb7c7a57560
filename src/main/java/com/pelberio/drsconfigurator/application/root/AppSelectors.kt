/*
 * Pairs a selected slice of AppState with the current measurement system.
 */
package com.pelberio.drsconfigurator.application.root

import com.pelberio.drsconfigurator.application.cleanState.state.select
import io.reactivex.Observable

/**
 * The selector runs on every state that passes through select, and its result becomes the payload.
 */
fun <Selected> Observable<AppState>.selectLocalized(selector: (AppState) -> Selected): Observable<LocalizationContext<Selected>> =
        select { LocalizationContext(it.measurementSystem, selector.invoke(it)) }
