/*
 * Mutable holder for a ballistic calculation's error code and its result items. Both fields stay
 * null until set, and the list is stored and returned as given.
 */
package com.pelberio.ballisticcore;

import java.util.List;

public final class CalculationResult {

    private ErrorCode errorCode;
    private List<CalculationItem> calculationItems;

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public List<CalculationItem> getCalculationItems() {
        return calculationItems;
    }

    public void setCalculationItems(List<CalculationItem> calculationItems) {
        this.calculationItems = calculationItems;
    }
}
