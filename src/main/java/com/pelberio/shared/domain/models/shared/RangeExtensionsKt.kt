/*
 * Maps both ends of a closed range into a new range.
 */
@file:JvmName("RangeExtensionsKt")

package com.pelberio.shared.domain.models.shared

/**
 * The mapper must keep the order of the ends. If it reverses them, start is greater than end and
 * the new range is empty.
 */
fun <TSource : Comparable<TSource>, TTarget : Comparable<TTarget>> ClosedRange<TSource>.map(mapper: (TSource) -> TTarget): ClosedRange<TTarget> {
    val start = mapper(start)
    val endInclusive = mapper(endInclusive)
    return start..endInclusive
}
