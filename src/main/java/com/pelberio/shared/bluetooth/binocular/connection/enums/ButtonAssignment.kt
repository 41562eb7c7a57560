/*
 * Lists the left or right button assignment with its wire value, 0 or 1.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums

enum class ButtonAssignment(val value: Int) {

    LEFT(0),
    RIGHT(1);

    fun getValue(): Byte = value.toByte()

    companion object {

        fun default(): ButtonAssignment = LEFT

        fun getEnum(value: Int): ButtonAssignment {
            // Unmatched values, such as 5, map to LEFT.
            return values().firstOrNull { it.value == value } ?: default()
        }

    }
}
