/*
 * Converts a stored integer into an adaptive brightness state, and any unmatched integer gives ON.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

import kotlin.jvm.JvmStatic

enum class AdaptiveBrightness(val value: Int) {
    ON(1),
    OFF(0);

    companion object {
        fun forValue(value: Int) = AdaptiveBrightness.values().firstOrNull { it.value == value }
            ?: defaultValue()

        /**
         * Java callers can call defaultValue directly on AdaptiveBrightness, without going through
         * Companion.
         */
        @JvmStatic
        fun defaultValue(): AdaptiveBrightness = ON
    }
}
