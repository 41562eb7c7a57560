/*
 * Runs UpdateManagerImpl against a real database and a local AmmunitionDataServer, using the same
 * collaborators the app uses. setUp deletes the device database and builds the settings manager,
 * file helper, persistence module, event dispatcher and update manager fresh for each test. An
 * update is prepareUpdate followed by performUpdate on its second value; with no server running,
 * the first run yields eight ammunition ids. The tests compare the sorted external ids of stored
 * ammunition after each step. One test checks that ammunition missing from the server data is
 * cleared from the current device and announced through the dispatcher.
 */
package com.pelberio.drsconfigurator.business.update;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.provider.web.DefaultWebDataProvider;
import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.DatabaseClient;
import com.pelberio.drsconfigurator.DatabaseConfig;
import com.pelberio.drsconfigurator.PersistenceModule;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.WebDataClientImpl;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.DefaultEventDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.device.DeviceEvents;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.database.DeviceDatabase;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.FileHelper;
import com.pelberio.shared.helper.FileHelperImpl;
import com.pelberio.shared.models.mapping.DomainModelMappingExtensionsKt;
import com.pelberio.stubs.dataserver.AmmunitionDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.pelberio.drsconfigurator.NativeBallisticTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(NativeBallisticTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerImplTest {

    private Application context;
    private PersistenceModule persistenceModule;
    private DefaultEventDispatcher<Event> eventDispatcher;
    private UpdateManager updateManager;
    private AmmunitionDataServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deleting the file before init gives each test an empty database, so its first update is
        // a first run.
        context.deleteDatabase(DeviceDatabase.NAME + ".db");
        // wired as ApplicationController does
        UserSettingsManager userSettingsManager = new SharedPrefsUserSettingsManager(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE));
        FileHelper fileHelper = new FileHelperImpl(context, DefaultObjectMapper.getInstance());
        persistenceModule = new DatabaseClient(new DatabaseConfig("Devices", 5), context, userSettingsManager);
        persistenceModule.init();
        eventDispatcher = new DefaultEventDispatcher<>();
        // The update manager shares the persistence module and dispatcher that the tests read
        // from, so its stored rows and sent events are visible to the assertions.
        updateManager = new UpdateManagerImpl(persistenceModule, new WebDataClientImpl(new DefaultWebDataProvider(), fileHelper),
                userSettingsManager, fileHelper, eventDispatcher);
    }

    @After
    public void tearDown() {
        // Null when the test never started a server.
        if (server != null) {
            server.stop();
        }
    }

    // the local data server on the port of the app's endpoint setting
    private void startServer(String password) throws Exception {
        // Taking the port from the app's endpoint string lets the real web client reach this
        // server without any change to its settings.
        int port = Uri.parse(context.getString(R.string.webservice_endpoint)).getPort();
        File data = new File(getClass().getResource("/dataserver/ammunition_update.json").toURI());
        // The username always comes from resources; the password is the parameter so that a test
        // can send a wrong one.
        server = new AmmunitionDataServer(port, data, context.getString(R.string.webservice_username), password);
        server.start();
    }

    private void update() {
        // blockingAwait makes the whole update finish before the test goes on; the pair's first
        // value, checked below, is false when the server has nothing newer.
        updateManager.performUpdate(updateManager.prepareUpdate().blockingGet().second).blockingAwait();
    }

    private List<Integer> ammunitionIds() {
        List<Integer> ids = new ArrayList<>();
        for (com.pelberio.shared.models.Ammunition ammunition : persistenceModule.getAmmunitionRepository().readAll(true)) {
            ids.add(ammunition.getExternalId());
        }
        // sort(null) uses natural order, so the checks do not depend on the order in which the
        // repository returns rows.
        ids.sort(null);
        return ids;
    }

    @Test
    public void firstRunImportsTheAssetData() {
        // No stored product platform marks this as a first run.
        assertNull(persistenceModule.getProductPlatformRepository().read(true));

        update();

        assertEquals(List.of(1001, 1002, 2001, 2002, 3001, 3002, 4001, 4002), ammunitionIds());
    }

    @Test
    public void laterRunAddsNewerAmmunitionAndChangesNothingWhenTheServerHasNothingNewer() throws Exception {
        update();
        // The server starts only after the first update, so that run still works without it.
        startServer(context.getString(R.string.webservice_password));

        update();
        // The server data replaces the eight ids: 1002, 2002, 3001, 4001 and 4002 go, and 2003 is
        // added.
        assertEquals(List.of(1001, 2001, 2003, 3002), ammunitionIds());

        // first is false, and the update that follows must leave the rows as they were.
        assertFalse(updateManager.prepareUpdate().blockingGet().first);
        update();
        assertEquals(List.of(1001, 2001, 2003, 3002), ammunitionIds());
    }

    @Test
    public void wrongPasswordOrUnreachableServerLeavesTheDatabaseAsItWas() throws Exception {
        update();

        // blockingAwait returns without throwing although no server listens, and no row is
        // removed.
        update(); // no server listening
        assertEquals(8, ammunitionIds().size());

        // A wrong password must likewise leave all eight rows in place.
        startServer("another password");
        update();
        assertEquals(8, ammunitionIds().size());
    }

    @Test
    public void ammunitionThatDisappearedIsClearedFromTheCurrentDevice() throws Exception {
        update();
        DeviceConfiguration configuration = DeviceConfiguration.Companion.createNew(DeviceInfo.Companion.create(false, "00:11:22:33:44:55", "DRS 1", DeviceType.DRSv2));
        BallisticCalibrationState calibration = configuration.calibrate(MeasurementSystem.METRIC).getState();
        // The device gets the configuration's state and its metric calibration, then ammunition
        // 1002, which the server data no longer lists.
        DeviceState device = new DeviceState(configuration.getState(), Optional.from(calibration), Optional.empty(), Optional.empty())
                .modifyCalibration(ballisticCalibration -> {
                    ballisticCalibration.assignDatabaseAmmunition(DomainModelMappingExtensionsKt.toDomainModel(
                            persistenceModule.getAmmunitionRepository().read(1002, true), MeasurementSystem.METRIC));
                    return Unit.INSTANCE;
                });
        // readCurrent later returns this device, so the update finds ammunition 1002 assigned to
        // the current device.
        persistenceModule.getDeviceRepository().save(device, true);
        // Subscribed before the update so that its event is recorded; get(0) requires that event
        // to be the first one sent.
        TestObserver<Event> events = eventDispatcher.getEvents().test();
        startServer(context.getString(R.string.webservice_password));

        update();

        // The assignment must be cleared both in the stored device and in the device carried by
        // the UpdateCurrentDeviceRequested event.
        assertFalse(persistenceModule.getDeviceRepository().readCurrent().getCalibration().get().getDatabaseAmmunition().getHasAssignedAmmunition());
        assertFalse(((DeviceEvents.UpdateCurrentDeviceRequested) events.values().get(0)).getDevice().getCalibration().get().getDatabaseAmmunition().getHasAssignedAmmunition());
    }
}
