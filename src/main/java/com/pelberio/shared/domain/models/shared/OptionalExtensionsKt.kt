/*
 * Adds helpers to the library Optional type for wrapping values, choosing a fallback, reading a
 * String with a default, and combining two Optionals into one.
 */
@file:JvmName("OptionalExtensionsKt")

package com.pelberio.shared.domain.models.shared

import at.solvonex.mobile.csslib.utils.Optional
import at.solvonex.mobile.csslib.utils.SafePredicate

fun <T> T.toOptional(): Optional<T> = Optional.from(this)

/**
 * Returns this Optional when it holds a value, and the other one only when it does not.
 */
fun <T : Any> Optional<T>.ifEmpty(other: Optional<T>): Optional<T> =
    if (hasValue()) this else other

fun <T : Any> List<T>.toNonEmptyOptional(): Optional<List<T>> =
    Optional.from(this, SafePredicate { it.isNotEmpty() })

fun Optional<String>.getOrEmptyString(): String =
    getOrDefault("")

/**
 * The result holds a Pair only when both sides hold values. Otherwise it is empty.
 */
@Suppress("unused")
infix fun <T : Any, U : Any> Optional<T>.and(other: Optional<U>): Optional<Pair<T, U>> =
    if (hasValue() && other.hasValue()) (get() to other.get()).toOptional() else Optional.empty()
