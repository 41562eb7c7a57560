/*
 * Names the function type that reads a value of type T from AppState.
 */
package com.pelberio.drsconfigurator.application.root

typealias Selector<T> = (AppState) -> T
