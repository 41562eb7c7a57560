/*
 * Extends the shared persistence contract with the app's own startup, transaction and repository
 * access. In the implementation shown, init opens the database, and runAsTransaction depends on
 * it.
 */
package com.pelberio.drsconfigurator;

import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.ProductPlatformRepository;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.repositories.base.Transaction;

public interface PersistenceModule extends BasePersistenceModule {

    void init();

    void runAsTransaction(Transaction<?> transaction);

    DeviceRepository getDeviceRepository();

    DeviceInfoRepository getDeviceInfoRepository();

    ProductPlatformRepository getProductPlatformRepository();

    /**
     * The "New" prefix keeps this apart from the inherited
     * getBallisticCoefficientCalculationInputRepository, which returns the shared repository type.
     */
    BallisticCoefficientCalculationInputRepository getNewBallisticCoefficientCalculationInputRepository();
}
