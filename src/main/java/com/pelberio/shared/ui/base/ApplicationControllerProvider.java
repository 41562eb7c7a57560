/*
 * Gives access to the application controller, typed as any subclass of BaseApplicationController.
 */
package com.pelberio.shared.ui.base;

import com.pelberio.shared.BaseApplicationController;

public interface ApplicationControllerProvider<ServiceLocator extends BaseApplicationController> {

    ServiceLocator getApplicationController();

}
