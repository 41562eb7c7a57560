/*
 * Maps stored codes 1 to 5 to stroke widths; any other code, including 0, returns EXTRA_SMALL.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

enum class StrokeWidthV2(val value: Int) {
    EXTRA_SMALL(1),
    SMALL(2),
    MEDIUM(3),
    LARGE(4),
    EXTRA_LARGE(5);

    companion object {
        fun forValue(value: Int) = StrokeWidthV2.values().firstOrNull { it.value == value }
            ?: default()

        fun default() = EXTRA_SMALL
    }
}
