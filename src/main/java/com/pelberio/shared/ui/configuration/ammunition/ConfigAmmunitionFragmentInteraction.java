/*
 * Contract for child fragments to obtain the ammunition database and handload presenters from
 * their parent instead of creating them.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import com.pelberio.shared.ui.configuration.ammunition.database.ConfigAmmunitionDatabaseContract;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadContract;

public interface ConfigAmmunitionFragmentInteraction {

    interface FromChildToParent {
        ConfigAmmunitionDatabaseContract.Presenter getDatabasePresenter();
        ConfigAmmunitionHandloadContract.Presenter getHandloadPresenter();
    }
}
