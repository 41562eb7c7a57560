/*
 * Lets the ammunition-selection fragment reach its host: the activity class launched for each
 * further step, the application controller, and the codes and extra key used to return the chosen
 * ammunition id.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.base.ActivityClassProvider;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

public interface SelectAmmunitionActivityContract<T extends BaseApplicationController> extends ActivityClassProvider, ApplicationControllerProvider<T> {
    /**
     * Request code for starting the next step; 56 is the result code set once the last step
     * finishes.
     */
    int RESULT_CODE_AMMUNITION_SELECTION = 10000;
    String EXTRA_AMMUNITION_ID = "EXTRA_AMMUNITION_ID";
    int RESULT_CODE_AMMUNITION_SELECTION_FINISHED = 1000;

    Class<?> getExpertModeActivityClass();
}
