package com.pelberio.drsconfigurator.domain.configuration.settings.v1

// Do not change this list otherwise the backwards compatibility will get lost
enum class KnockDownPower(val value: Int) {
    ON(0),
    OFF(1);

    companion object {

        fun forValue(value: Int) = values().firstOrNull { it.value == value } ?: default()

        fun default() = ON
    }
}
