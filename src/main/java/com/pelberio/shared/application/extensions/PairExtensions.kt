/*
 * Infix helper so that `a pairWith b` builds a Pair of both values.
 */
package com.pelberio.shared.application.extensions

infix fun <T, U> T.pairWith(other: U): Pair<T, U> = Pair(this, other)
