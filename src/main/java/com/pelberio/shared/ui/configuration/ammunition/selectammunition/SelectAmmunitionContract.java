/*
 * Splits the stepwise ammunition picker into a view and a presenter. The view shows a title,
 * subtitle and list, and either opens the next step or closes with the chosen id. The presenter
 * reacts to clicks, loads items, releases work on destroy and saves step state.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.os.Bundle;

import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;

public interface SelectAmmunitionContract {

    interface View {

        void setTitle(String title);

        void setSubTitle(String title);

        void loadNextStep(SelectAmmunitionModel currentStepModel);

        void showListItems(ArrayList<SelectAmmunitionListItem> listItems);

        void closeSteps(Integer ammunitionId);

        /**
         * Key for the step model, used in both the launching intent's extras and the saved
         * instance state bundle.
         */
        String SELECT_AMMUNITION_CURRENT_STEP = "SELECT_AMMUNITION_CURRENT_STEP";
    }


    interface Presenter {

        void onListItemClicked(SelectAmmunitionListItem listItem);

        void loadData();

        void onDestroy();

        void saveInstanceState(Bundle outState);
    }
}
