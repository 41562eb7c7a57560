/*
 * Runs the subclass's onExecute when execute is called and keeps its value for getResult, which
 * returns null until then.
 */
package com.pelberio.shared.repositories.base;

public abstract class Transaction<ResultType> {

    protected Object transactionData;
    private ResultType result;

    public Transaction() {
    }

    public ResultType getResult() {
        return result;
    }

    public void execute() {
        result = onExecute();
    }

    protected abstract ResultType onExecute();

}
