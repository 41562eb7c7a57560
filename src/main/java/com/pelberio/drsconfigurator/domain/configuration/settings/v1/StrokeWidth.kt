package com.pelberio.drsconfigurator.domain.configuration.settings.v1

// Do not change this list, otherwise the backwards compatibility will get lost.
enum class StrokeWidth(val value: Int) {
    SMALL(1),
    MEDIUM(2),
    LARGE(3);

    companion object {
        fun forValue(value: Int) = StrokeWidth.values().firstOrNull { it.value == value }
            ?: default()

        fun default() = SMALL
    }
}
