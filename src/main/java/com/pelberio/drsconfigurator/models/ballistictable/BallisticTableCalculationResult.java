/*
 * Pairs a calculated ballistic table with its result code. Both are set only in the constructor
 * and read through getters.
 */
package com.pelberio.drsconfigurator.models.ballistictable;

public class BallisticTableCalculationResult {

    private BallisticTable ballisticTable;
    private ResultCode resultCode;

    public BallisticTableCalculationResult(BallisticTable ballisticTable, ResultCode resultCode) {
        this.ballisticTable = ballisticTable;
        this.resultCode = resultCode;
    }

    public BallisticTable getBallisticTable() {
        return ballisticTable;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }
}
