/*
 * Defines one screen of a stepwise ammunition choice: a step supplies its title, loads its items
 * using the shared SelectAmmunitionModel, writes the picked item back into that model, releases
 * its load listener, and builds a title from earlier picks.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

public interface SelectAmmunitionStep {

    String getStepTitle(Context context);

    void getItems(SelectAmmunitionModel selectAmmunitionModel);

    void saveAmmunitionSelectionState(SelectAmmunitionListItem selectAmmunitionListItem, SelectAmmunitionModel selectAmmunitionModel);

    void unregisterGetItems();

    String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel);

}
