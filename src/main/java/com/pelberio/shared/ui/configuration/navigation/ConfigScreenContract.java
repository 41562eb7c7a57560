/*
 * Defines what a configuration screen must give the navigation view model: item configurations,
 * the item list, the observer key to row type map and a validity check. It also defines callbacks
 * for switching the detail screen and opening the result screen.
 */
package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserver;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public interface ConfigScreenContract<ConfigurationType extends BaseConfiguration> extends
        OnBallisticConfigurationChangedListener<ConfigurationType>,
        ConfigurationObserver<ConfigurationType> {

    void changeDetailScreen(BaseFragmentType fragmentType);

    HashMap<Integer, NavigationItemConfiguration<ConfigurationType>>
    createAndGetNavigationItemConfigurations();

    ArrayList<NavigationItem> createAndGetNavigationItemList();

    void navigateToResultScreen();

    /**
     * Values are row types, used to find the row to refresh when that key's part of the
     * configuration changes.
     */
    HashMap<BaseConfigurationObserverKey, Integer> getMappedObservationKeys();

    boolean isCurrentConfigValid();
}
