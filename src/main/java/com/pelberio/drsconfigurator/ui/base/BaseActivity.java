/*
 * Base activity that supplies the app's ApplicationController, fetched through getInstance with
 * the activity as context on each call.
 */
package com.pelberio.drsconfigurator.ui.base;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;

public abstract class BaseActivity
        extends com.pelberio.shared.ui.base.BaseActivity
        implements ApplicationControllerProvider<ApplicationController> {

    @Override
    public ApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }
}
