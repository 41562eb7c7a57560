/*
 * Small helpers over the library Optional for wrapping, mapping, fallback and pairing, each
 * checking hasValue before reading the value.
 */
package com.pelberio.drsconfigurator.application.extensions

import at.solvonex.mobile.csslib.utils.Optional

fun <T> T.toOptional(): Optional<T> {
    return Optional.from(this)
}

/**
 * Despite the name, mapper returns a plain value, which is wrapped by map; an empty input stays
 * empty.
 */
fun <T : Any, U : Any> Optional<T>.flatMap(mapper: (T) -> U): Optional<U> {
    return if (hasValue()) {
        map { mapper(it) }
    } else {
        Optional.empty()
    }
}

fun <T : Any> Optional<T>.ifEmpty(other: Optional<T>): Optional<T> {
    return if (!hasValue()) other else this
}

fun <T : Any> List<T>.toNonEmptyOptional(): Optional<List<T>> {
    return Optional.from(this) { it.isNotEmpty() }
}

fun Optional<String>.getOrEmptyString(): String {
    return getOrDefault("")
}

/**
 * Pairs the two values only when both are present, so a value combined with an empty gives empty.
 */
fun <T : Any, U : Any> Optional<T>.and(other: Optional<U>): Optional<Pair<T, U>> {
    return if (hasValue() && other.hasValue()) {
        (get() to other.get()).toOptional<Pair<T, U>>()
    } else {
        Optional.empty()
    }
}
