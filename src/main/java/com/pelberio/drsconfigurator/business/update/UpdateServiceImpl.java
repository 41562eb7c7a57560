/*
 * Update service that gives the shared base service the update manager and scheduler provider held
 * by the application controller.
 */
package com.pelberio.drsconfigurator.business.update;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.shared.business.update.BaseUpdateService;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.scheduling.SchedulerProvider;

/**
 * Update service implementation.
 */
public class UpdateServiceImpl extends BaseUpdateService
{
    @Override
    protected UpdateManager getUpdateManager()
    {
        // Each call looks the instance up again through ApplicationController instead of storing
        // it in a field.
        return ApplicationController.getInstance(this).getUpdateManager();
    }

    @Override
    protected SchedulerProvider getSchedulerProvider()
    {
        return ApplicationController.getInstance(this).getSchedulerProvider();
    }

}
