/*
 * Maps stored integer codes to slot types; a code with no matching entry, such as 7, becomes OFF.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

enum class SlotType(val value: Int) {
    OFF(0),
    WIND_SETTING(1),
    MUZZLE_VELOCITY(2),
    TIME_OF_FLIGHT(3),
    ENERGY(4);

    companion object {
        fun forValue(value: Int) = values().firstOrNull { it.value == value } ?: default()

        fun default() = OFF
    }
}
