/*
 * Checks the database-backed persistence layer under Robolectric. Each test deletes the device
 * database file, then builds and initialises a persistence module the same way before touching its
 * repositories. When a test builds a second module over the same files, that stands for an app
 * restart: data written through one instance must come back through the other, so it must have
 * reached storage. The tests cover a device saved with its calibration, pruning of device infos
 * that have no configuration, and ammunition written through the product platform repository
 * inside one transaction and then found by caliber and manufacturer.
 */
package com.pelberio.drsconfigurator;

import android.app.Application;
import android.content.Context;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.database.DeviceDatabase;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.base.Transaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(NativeBallisticTestRunner.class)
@Config(application = Application.class)
public class PersistenceModuleTest {

    /**
     * The Robolectric application of the running test, fetched again in setUp. It supplies both
     * the database files and the shared preferences that the module uses.
     */
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deleting the file first gives every test an empty database, so rows written by an
        // earlier test cannot change counts such as the single device info left after deletion.
        context.deleteDatabase(DeviceDatabase.NAME + ".db");
    }

    // as ApplicationController creates and starts it
    private PersistenceModule startPersistenceModule() {
        // Each call builds a separate instance over the same database and the same "UserSettings"
        // preferences, so a second call sees only what the first call wrote to storage.
        PersistenceModule persistenceModule = new DatabaseClient(new DatabaseConfig("Devices", 5), context,
                new SharedPrefsUserSettingsManager(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE)));
        // Callers get the module only after init has run, matching the start sequence that the
        // comment above refers to.
        persistenceModule.init();
        return persistenceModule;
    }

    /**
     * Builds a DRSv2 device with a fixed address and the given name, calibrated in metric units.
     * The state carries that calibration and leaves its last two parts empty.
     */
    private static DeviceState calibratedDevice(String name) {
        DeviceConfiguration configuration = DeviceConfiguration.Companion.createNew(DeviceInfo.Companion.create(false, "00:11:22:33:44:55", name, DeviceType.DRSv2));
        BallisticCalibrationState calibration = configuration.calibrate(MeasurementSystem.METRIC).getState();
        return new DeviceState(configuration.getState(), Optional.from(calibration), Optional.empty(), Optional.empty());
    }

    @Test
    public void deviceWithCalibrationAndSettingsReadsBackEqualAfterRestart() {
        DeviceState device = calibratedDevice("DRS 1");
        // Passing true saves the device as the current one, which is what readCurrent on the
        // second module reads back.
        startPersistenceModule().getDeviceRepository().save(device, true);

        DeviceState read = startPersistenceModule().getDeviceRepository().readCurrent();

        // The configuration is compared whole; the calibration is compared only by its id and its
        // configured zero range distance.
        assertEquals(device.getConfiguration(), read.getConfiguration());
        assertEquals(device.getCalibration().get().getId(), read.getCalibration().get().getId());
        assertEquals(device.getCalibration().get().getConfiguredZeroRangeDistance(), read.getCalibration().get().getConfiguredZeroRangeDistance());
    }

    @Test
    public void deleteAllWithoutConfigurationRemovesOnlyDeviceInfosWithoutConfiguration() {
        PersistenceModule persistenceModule = startPersistenceModule();
        persistenceModule.getDeviceRepository().save(calibratedDevice("DRS configured"), true);
        // This info is saved on its own, with a different address and no configuration, unlike the
        // one stored through the device repository above.
        persistenceModule.getDeviceInfoRepository().save(DeviceInfo.Companion.create(false, "00:11:22:33:44:66", "DRS found only", DeviceType.DRSv2));

        List<String> deleted = persistenceModule.getDeviceInfoRepository().deleteAllWithoutConfiguration();

        // The call returns the names of the infos it removed, so only the unconfigured one is
        // expected, and the configured device must remain as the sole entry.
        assertEquals(Collections.singletonList("DRS found only"), deleted);
        assertEquals("DRS configured", persistenceModule.getDeviceInfoRepository().readAll().get(0).getName());
        assertEquals(1, persistenceModule.getDeviceInfoRepository().readAll().size());
    }

    @Test
    public void ammunitionOfAManufacturerIsFoundAfterTheDataIsWrittenInOneTransaction() {
        PersistenceModule persistenceModule = startPersistenceModule();
        // The external id 1001 and the caliber name ".308 Win." are the values that the lookup
        // below searches by and checks.
        Ammunition ammunition = new Ammunition(0, 1001, new BigDecimal("0.386"), new BigDecimal("0.194"), new BigDecimal("184"),
                new BigDecimal("11.9"), ".308 Win.", new BigDecimal("2625"), new BigDecimal("800"), "Evolution", null);
        AmmunitionManufacturer manufacturer = new AmmunitionManufacturer("RWS");
        manufacturer.setAmmunition(Collections.singletonList(ammunition));
        ProductPlatform platform = new ProductPlatform();
        platform.setAmmunitionDatabase(Collections.singletonList(manufacturer));
        platform.setReleaseDateAmmunition(new Date());

        // The platform save writes the manufacturer and its ammunition inside runAsTransaction;
        // the transaction body returns nothing useful, so null is fine.
        persistenceModule.runAsTransaction(new Transaction<Object>() {
            @Override
            protected Object onExecute() {
                persistenceModule.getProductPlatformRepository().save(platform);
                return null;
            }
        });

        // The search uses the caliber and manufacturer names set above; exactly one match,
        // carrying external id 1001, is expected.
        List<Ammunition> found = persistenceModule.getAmmunitionRepository().readWithCaliberName(".308 Win.", "RWS", true);
        assertEquals(1, found.size());
        assertEquals(Integer.valueOf(1001), found.get(0).getExternalId());
    }
}
