/*
 * Backs the persistence module with a DBFlow database. init starts FlowManager with
 * DeviceDatabaseDevices_Database and opens DeviceDatabase for writing once, so the database is set
 * up during init. runAsTransaction fetches the same database from FlowManager and so relies on
 * init having run first. Each repository is built once, so every caller of a getter shares the
 * same instance. Three getters return null, and callers of those must handle it.
 */
package com.pelberio.drsconfigurator;

import android.content.Context;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.application.contract.repositories.BallisticCoefficientCalculationInputRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.ProductPlatformRepository;
import com.pelberio.drsconfigurator.database.DeviceDatabase;
import com.pelberio.drsconfigurator.repositories.DBAmmunitionManufacturerRepository;
import com.pelberio.drsconfigurator.repositories.DBAmmunitionRepository;
import com.pelberio.drsconfigurator.repositories.DBBallisticCoefficientCalculationInputRepository;
import com.pelberio.drsconfigurator.repositories.DBDeviceInfoRepository;
import com.pelberio.drsconfigurator.repositories.DBDeviceRepository;
import com.pelberio.drsconfigurator.repositories.DBProductPlatformRepository;
import com.pelberio.drsconfigurator.repositories.converter.AmmunitionConverter;
import com.pelberio.drsconfigurator.repositories.converter.AmmunitionManufacturerConverter;
import com.pelberio.drsconfigurator.repositories.converter.ProductPlatformConverter;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.repositories.base.Transaction;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;
import com.raizlabs.android.dbflow.config.DeviceDatabaseDevices_Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The DBFlow database "Devices" and its repositories.
 * The old-generation configuration, rifle scope and ballistic coefficient repositories have no DRS implementation.
 */
public class DatabaseClient implements PersistenceModule {

    private final DatabaseConfig config;
    private final Context context;

    /**
     * This is the only repository built in the constructor, because it needs the
     * UserSettingsManager passed in.
     */
    private final DeviceRepository deviceRepository;
    /**
     * These are created with their converters during construction, before init has opened the
     * database.
     */
    private final DeviceInfoRepository deviceInfoRepository = new DBDeviceInfoRepository();
    private final AmmunitionRepository ammunitionRepository = new DBAmmunitionRepository(new AmmunitionConverter());
    private final AmmunitionManufacturerRepository ammunitionManufacturerRepository = new DBAmmunitionManufacturerRepository(new AmmunitionManufacturerConverter());
    private final ProductPlatformRepository productPlatformRepository = new DBProductPlatformRepository(new ProductPlatformConverter());
    private final BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository = new DBBallisticCoefficientCalculationInputRepository();

    public DatabaseClient(DatabaseConfig config, Context context, UserSettingsManager userSettingsManager) {
        this.config = config;
        this.context = context;
        this.deviceRepository = new DBDeviceRepository(userSettingsManager);
    }

    @Override
    public void init() {
        // The config is used only for this log line.
        Log.v(this, String.format("opening database %s, version %d", config.getName(), config.getVersion()));
        FlowManager.init(context, DeviceDatabaseDevices_Database.class);
        FlowManager.getDatabase(DeviceDatabase.class).getWritableDatabase();
    }

    @Override
    public void runAsTransaction(Transaction<?> transaction) {
        // The transaction is marked successful only if execute returns normally. endTransaction in
        // finally then commits, or rolls back when execute threw, and the exception still reaches
        // the caller.
        DatabaseWrapper database = FlowManager.getDatabase(DeviceDatabase.class).getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ConfigurationRepository getConfigurationRepository() {
        // Callers get null rather than a repository and must check for it.
        return null;
    }

    @Override
    public AmmunitionRepository getAmmunitionRepository() {
        return ammunitionRepository;
    }

    @Override
    public AmmunitionManufacturerRepository getAmmunitionManufacturerRepository() {
        return ammunitionManufacturerRepository;
    }

    @Override
    public RifleScopeRepository getRifleScopeRepository() {
        return null;
    }

    /**
     * The fully qualified name is needed because the shared interface has the same simple name as
     * the imported DRS interface. This getter returns null, and the DRS repository comes from
     * getNewBallisticCoefficientCalculationInputRepository.
     */
    @Override
    public com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository getBallisticCoefficientCalculationInputRepository() {
        return null;
    }

    @Override
    public DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    @Override
    public DeviceInfoRepository getDeviceInfoRepository() {
        return deviceInfoRepository;
    }

    @Override
    public ProductPlatformRepository getProductPlatformRepository() {
        return productPlatformRepository;
    }

    @Override
    public BallisticCoefficientCalculationInputRepository getNewBallisticCoefficientCalculationInputRepository() {
        return ballisticCoefficientCalculationInputRepository;
    }
}
