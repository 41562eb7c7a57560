/*
 * Maps the numeric error codes 0 to 21 to named constants, with NONE at 0, and converts in both
 * directions through getValue and valueOf(int).
 */
package com.pelberio.ballisticcore;

public enum ErrorCode {

    NONE(0),
    RANGE_HORIZONTAL_ZERO_RANGE_DISTANCE(1),
    RANGE_MUENDUNGS_GESCHWINDIGKEIT(2),
    RANGE_TEMPERATUR(3),
    RANGE_LUFTDRUCK(4),
    RANGE_LUFTFEUCHTIGKEIT(5),
    RANGE_GESCHOSS_GEWICHT(6),
    RANGE_BALLISTISCHER_KOEFFIZIENT(7),
    RANGE_VISIER_HOEHE(8),
    RANGE_GELAENDE_WINKEL(9),
    RANGE_MAXIMALE_BERECHNUNGSENTFERNUNG(10),
    RANGE_DISTANZ_SCHRITT(11),
    RANGE_SEITENWIND(12),
    RANGE_KORREKTURFAKTOR(13),
    RANGE_MUENDUNGS_GESCHWINDIGKEIT_BC_CALC(14),
    RANGE_SCHUSSENTFERNUNG(15),
    RANGE_ZOOMFAKTOR(16),
    CALCULATION_AUTOMATICFLECKSCHUSS_FAILED(17),
    CALCULATION_AUTOMATICFLECKSCHUSS_FAILED_LIMIT_REACHED(18),
    RANGE_CLICKCOUNT(19),
    RANGE_HORIZONTALER_KORREKTURFAKTOR(20),
    RANGE_SEITENWINDWINKEL(21);

    private final int errorCode;

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getValue() {
        return errorCode;
    }

    /**
     * Indexes values() by ordinal, which matches getValue only while the codes run 0 to 21 in
     * declaration order; for example 7 gives RANGE_BALLISTISCHER_KOEFFIZIENT, while -1 or 22 fall
     * back to NONE instead of throwing.
     */
    public static ErrorCode valueOf(int value) {
        ErrorCode[] errorCodes = values();

        if (value >= 0 && value < errorCodes.length) {
            return errorCodes[value];
        }

        return NONE;
    }
}
