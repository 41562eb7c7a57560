/*
 * Maps stored integer codes to field display positions, RIGHT being 0 and LEFT 1.
 */
package com.pelberio.shared.domain.models.source.riflescope

/**
 * The positions the field display can be.
 */
enum class DisplayPosition(val value: Int) {
    RIGHT(0),
    LEFT(1);

    companion object {
        fun forValue(value: Int): DisplayPosition {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }

            // Any unknown code, such as 7, falls back to RIGHT.
            return RIGHT
        }
    }
}
