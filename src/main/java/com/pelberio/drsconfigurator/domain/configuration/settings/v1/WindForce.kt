/*
 * Maps a stored integer code, or a pair of cross-wind byte values, to one of two wind-force
 * presets. Codes or pairs with no matching entry fall back to THREE_AND_SIX_METERS instead of
 * failing.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v1

// Do not change this list otherwise the backwards compatibility will get lost
enum class WindForce(
    val value: Int,
    val crossWindFirstValue: Byte,
    val crossWindSecondValue: Byte
) {
    THREE_AND_SIX_METERS(0, 3, 6),
    FIVE_AND_TEN_METERS(1, 5, 10);

    companion object {

        fun forValue(value: Int) = values().firstOrNull { it.value == value } ?: default()

        /**
         * Both bytes must match one entry, so (3, 10) matches neither and returns the default.
         */
        fun forValues(crossWindFirstValue: Byte, crossWindSecondValue: Byte) =
            values().firstOrNull {
                it.crossWindFirstValue == crossWindFirstValue &&
                    it.crossWindSecondValue == crossWindSecondValue
            }
                ?: default()

        fun default() = THREE_AND_SIX_METERS
    }
}
