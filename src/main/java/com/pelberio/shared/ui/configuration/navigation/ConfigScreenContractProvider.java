/*
 * Lets the navigation fragment reach the ConfigScreenContract through its parent fragment. It also
 * supplies the application controller used to build the view model, plus external condition data.
 */
package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionDataProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public interface ConfigScreenContractProvider<ConfigurationType extends BaseConfiguration, ServiceLocator extends BaseApplicationController>
        extends ApplicationControllerProvider<ServiceLocator>, ExternalConditionDataProvider{

    ConfigScreenContract<ConfigurationType> getConfigScreenContract();
}
