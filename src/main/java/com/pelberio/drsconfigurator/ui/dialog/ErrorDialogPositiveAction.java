/*
 * Lists the actions an error dialog's confirm button can ask for. Each action has a fixed int code
 * so it can be stored in a Bundle, and a static map built once from values() turns codes back into
 * constants.
 */
package com.pelberio.drsconfigurator.ui.dialog;

import java.util.HashMap;
import java.util.Map;

public enum ErrorDialogPositiveAction {

    CALIBRATE_RIFLE_SCOPE(0), DO_NOTHING(1);

    private static Map<Integer, ErrorDialogPositiveAction> map = new HashMap<>();

    static {
        for (ErrorDialogPositiveAction errorDialogPositiveAction : ErrorDialogPositiveAction.values()) {
            map.put(errorDialogPositiveAction.value, errorDialogPositiveAction);
        }
    }

    private int value;

    ErrorDialogPositiveAction(int value) {
        this.value = value;
    }

    public static ErrorDialogPositiveAction valueOf(int errorDialogPositiveAction) {
        // An int with no matching constant returns null.
        return map.get(errorDialogPositiveAction);
    }

    public int getValue() {
        return value;
    }
}
