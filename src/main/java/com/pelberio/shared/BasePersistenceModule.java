/*
 * Groups the repositories a product supplies for stored configurations, ammunition and its
 * manufacturers, rifle scopes and ballistic coefficient calculation inputs;
 * BaseApplicationController exposes an implementation through getPersistenceModule.
 */
package com.pelberio.shared;

import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;

public interface BasePersistenceModule {

    ConfigurationRepository getConfigurationRepository();

    AmmunitionRepository getAmmunitionRepository();

    AmmunitionManufacturerRepository getAmmunitionManufacturerRepository();

    RifleScopeRepository getRifleScopeRepository();

    BallisticCoefficientCalculationInputRepository getBallisticCoefficientCalculationInputRepository();
}
