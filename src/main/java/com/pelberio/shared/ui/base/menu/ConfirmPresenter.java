package com.pelberio.shared.ui.base.menu;

public interface ConfirmPresenter {

    /**
     * Performs the menu-specific task when the menu-confirm-button is clicked.
     */
    void onMenuConfirmClicked();
}
