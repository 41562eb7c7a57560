package com.pelberio.drsconfigurator.domain.configuration.settings.v2

// Do not change this list, otherwise the backwards compatibility will get lost
enum class Wind(val value: Int) {
    ON(1),
    OFF(0);

    companion object {
        fun forValue(value: Int) = values()
            .firstOrNull { it.value == value } ?: default()

        fun default(): Wind {
            return ON
        }
    }
}
