package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

/**
 * Entry of a spinner grid item; the view holder marks the chosen one.
 */
public abstract class SpinnerListItem {

    private boolean chosen;

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
