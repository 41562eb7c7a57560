/*
 * Maps a stored integer code, or a single cross-wind byte, to one of five wind-force presets, each
 * holding only its first cross-wind value. Unmatched input returns THREE_AND_SIX_METERS.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

// Do not change this list otherwise the backwards compatibility will get lost
enum class WindForceV2(
    val value: Int,
    val crossWindFirstValue: Byte
) {
    ONE_AND_TWO_METERS(0, 1),
    TWO_AND_FOUR_METERS(1, 2),
    THREE_AND_SIX_METERS(2, 3),
    FOUR_AND_EIGHT_METERS(3, 4),
    FIVE_AND_TEN_METERS(4, 5);

    companion object {

        fun forValue(value: Int) = WindForceV2.values().firstOrNull { it.value == value } ?: default()

        /**
         * Compares only the first byte, so 6 matches no entry and returns the default.
         */
        fun forFirstValue(crossWindFirstValue: Byte) =
            WindForceV2.values().firstOrNull {it.crossWindFirstValue == crossWindFirstValue}
                ?: default()

        fun default(): WindForceV2 {
            return THREE_AND_SIX_METERS
        }
    }
}
