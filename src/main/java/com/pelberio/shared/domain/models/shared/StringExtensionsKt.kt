@file:JvmName("StringExtensionsKt")

package com.pelberio.shared.domain.models.shared

import java.util.UUID

@OptIn(ExperimentalUnsignedTypes::class)
fun String.withoutDashesToUUID(): UUID? {
    return if (length != 32) {
        null
    } else {
        try {
            // Each half is parsed unsigned so hex digits 8-f in the leading position are accepted
            val mostSignificantBits = slice(0..15).toULong(radix = 16).toLong()
            val leastSignificantBits = slice(16..31).toULong(radix = 16).toLong()
            UUID(mostSignificantBits, leastSignificantBits)
        } catch (e: NumberFormatException) {
            null
        }
    }
}
