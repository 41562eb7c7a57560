/*
 * Thirty numbered points whose value equals their position, 1 through 30.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings.v2

enum class PointType(val value: Int) {
    POINT_1(1),
    POINT_2(2),
    POINT_3(3),
    POINT_4(4),
    POINT_5(5),
    POINT_6(6),
    POINT_7(7),
    POINT_8(8),
    POINT_9(9),
    POINT_10(10),
    POINT_11(11),
    POINT_12(12),
    POINT_13(13),
    POINT_14(14),
    POINT_15(15),
    POINT_16(16),
    POINT_17(17),
    POINT_18(18),
    POINT_19(19),
    POINT_20(20),
    POINT_21(21),
    POINT_22(22),
    POINT_23(23),
    POINT_24(24),
    POINT_25(25),
    POINT_26(26),
    POINT_27(27),
    POINT_28(28),
    POINT_29(29),
    POINT_30(30);

    companion object {
        /**
         * Scans all constants on each call; any number without a match, such as 0 or 31, maps to
         * POINT_1 instead of null.
         */
        fun forValue(value: Int) = values().firstOrNull { it.value == value }
            ?: default()

        fun default() = POINT_1
    }
}
