/*
 * Maps the active rifle slot to the integer index sent as a byte, with NONE as 0 and slots 1 to 3.
 */
package com.pelberio.shared.bluetooth.binocular.connection.enums

enum class ActiveRifleSlot(val index: Int) {

    NONE(0),

    RIFLE_SLOT_1(1),

    RIFLE_SLOT_2(2),

    RIFLE_SLOT_3(3);

    fun getValue(): Byte = index.toByte()

    companion object {

        fun default(): ActiveRifleSlot = RIFLE_SLOT_1

        fun getEnum(value: Int): ActiveRifleSlot {
            // An unknown value such as 7 falls back to RIFLE_SLOT_1, not NONE.
            return values().firstOrNull { it.index == value } ?: default()
        }

    }

}
