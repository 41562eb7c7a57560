/*
 * Maps a stored code to a tilt-message setting; unmatched codes default to ON.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

enum class TiltMessage(val value: Int) {
    ON(1),
    OFF(0);

    companion object {
        fun forValue(value: Int) = values().firstOrNull { it.value == value }
            ?: default()

        fun default() = ON
    }
}
