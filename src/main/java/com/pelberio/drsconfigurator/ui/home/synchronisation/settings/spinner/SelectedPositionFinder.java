/*
 * Counts calls to check and remembers the index of the last call flagged true; position stays zero
 * if none is.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.spinner;

public class SelectedPositionFinder {
    private int selectedPosition = 0;
    private int index = 0;

    public void check(boolean isSelected) {
        if (isSelected) {
            selectedPosition = index;
        }
        index++;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
