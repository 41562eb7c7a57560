/*
 * Defines how the rifle scope selection screen's view and presenter talk: the view takes list
 * items and can close its detail fragment, and the presenter handles lifecycle and item clicks.
 */
package com.pelberio.shared.ui.configuration.riflescope;

import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;

public interface ConfigRifleScopeContract {
    interface View {
        void closeDetailFragment();

        void setListItems(ArrayList<RifleScopeListItem> listItems);
    }

    interface Presenter extends ConfirmPresenter {
        void onCreate();

        void onDestroy();

        void onRifleScopeClicked(RifleScopeListItem rifleScopeListItem, int selectedPosition);
    }
}
