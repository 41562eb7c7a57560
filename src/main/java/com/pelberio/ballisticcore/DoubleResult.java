/*
 * Immutable pair of a computed value and the error code of the calculation that produced it.
 */
package com.pelberio.ballisticcore;

public final class DoubleResult {

    private final double value;
    private final ErrorCode errorCode;

    public DoubleResult(double value, ErrorCode errorCode) {
        this.value = value;
        this.errorCode = errorCode;
    }

    public double getValue() {
        return value;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
