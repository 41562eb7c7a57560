/*
 * Builds the app's store from five feature modules. Some of them are backed by a fake device
 * repository, and the reticle calculator always answers Error. Each test saves a measurement
 * system into the "UserSettings" preferences, starts the store and dispatches events, idling the
 * main looper after each one. It then reads the newest recorded state. The checks cover that
 * ApplicationStarted loads the saved system and the current device, and that confirming a new
 * system in settings changes both the state and the stored preference.
 */
package com.pelberio.drsconfigurator.application.root;

import android.content.Context;
import android.os.Looper;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.DefaultEventDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.DefaultNavigationActionDispatcher;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule;
import com.pelberio.drsconfigurator.application.cleanState.state.RxReduxStateStore;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.application.device.DeviceModule;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.application.deviceSettings.DeviceSettingsModule;
import com.pelberio.drsconfigurator.application.reticlePreview.ReticlePreviewModule;
import com.pelberio.drsconfigurator.application.settings.SettingsEvents;
import com.pelberio.drsconfigurator.application.settings.SettingsModule;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxyImpl;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.helper.LoggingObjectMapper;
import com.pelberio.shared.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.scheduling.SchedulerProviderImpl;
import com.pelberio.shared.ui.resource.DefaultResourceProvider;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's store over the feature modules as ApplicationController wires them (the calibration module aside);
 * the reticle preview calculation (native ballistic core) is not part of these jobs and answers with an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStoreTest {

    /**
     * The single device handed out by every fake repository. The start test compares the state's
     * device with it by equals.
     */
    private final DeviceState currentDevice = new DeviceState(
            DeviceConfiguration.Companion.createNew(DeviceInfo.Companion.create(false, "00:11:22:33:44:55", "DRS", DeviceType.DRSv2)).getState(),
            Optional.empty(), Optional.empty(), Optional.empty());
    /**
     * Serves both as the store's event source and as the entry point the tests dispatch through.
     */
    private final DefaultEventDispatcher<Event> dispatcher = new DefaultEventDispatcher<>();
    /**
     * Assigned in startWith; the modules reach it through suppliers, so they read the store's
     * state only when they need it, after the store exists.
     */
    private RxReduxStateStore<AppState> store;
    private TestObserver<AppState> states;

    /**
     * A new manager on every call, over the same preferences file, so a check reads the setting
     * from the file rather than from the manager the settings module holds.
     */
    private static SharedPrefsUserSettingsManager userSettingsManager() {
        return new SharedPrefsUserSettingsManager(RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE));
    }

    /** Saves the measurement system, builds the store and dispatches ApplicationStarted. */
    private AppState startWith(MeasurementSystem savedMeasurementSystem) {
        SharedPrefsUserSettingsManager userSettingsManager = userSettingsManager();
        BaseUserSettings settings = userSettingsManager.load();
        settings.setMeasurementSystem(savedMeasurementSystem);
        userSettingsManager.save(settings);

        SchedulerProviderImpl schedulerProvider = new SchedulerProviderImpl();
        List<FeatureModule<AppState>> modules = Arrays.asList(
                new AppModule(() -> store.getState(), userSettingsManager, new FakeDeviceRepository(),
                        new LoggingObjectMapper(new DefaultResourceProvider(RuntimeEnvironment.getApplication())).getMapper(), false),
                new DeviceModule(() -> store.getState(), new FakeDeviceRepository(), new RifleScopeProviderProxyImpl(info -> null, info -> null), schedulerProvider),
                new DeviceSettingsModule(),
                new SettingsModule(() -> store.getState(), new DefaultNavigationActionDispatcher(), userSettingsManager),
                new ReticlePreviewModule(() -> store.getState(),
                        (calibration, measurementSystem) -> ReticlePreviewCalculationResult.Error.INSTANCE, schedulerProvider));
        // Passing the dispatcher as the event source means every dispatch below flows through all
        // module handlers and reducers.
        store = new RxReduxStateStore<>(AppState.Companion.initial(), modules, dispatcher);
        // Subscribed before start so every emitted state is recorded, the initial one included.
        states = store.getState().test();
        store.start();
        dispatch(ApplicationStarted.INSTANCE);
        return lastState();
    }

    private void dispatch(Event event) {
        dispatcher.dispatch(event);
        // Idling the main looper runs anything the modules queued there, so the state after each
        // event is recorded before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppState lastState() {
        // Size minus one picks the newest recorded state; an empty list would throw
        // IndexOutOfBoundsException.
        return states.values().get(states.values().size() - 1);
    }

    @Test
    public void applicationStartedInitialisesTheStateWithTheSavedMeasurementSystemAndCurrentDevice() {
        AppState state = startWith(MeasurementSystem.IMPERIAL);

        assertTrue(state.isInitialized());
        assertEquals(MeasurementSystem.IMPERIAL, state.getMeasurementSystem());
        assertEquals(currentDevice, state.getDevice().getOrNull());
    }

    @Test
    public void confirmingImperialChangesTheStateAndTheSavedSetting() {
        startWith(MeasurementSystem.METRIC);

        // The settings are opened, edited and confirmed in that order, and each dispatch idles the
        // looper before the next one is sent.
        dispatch(SettingsEvents.ShowRequested.INSTANCE);
        dispatch(new SettingsEvents.ChangeEditingMeasurementSystemRequested(MeasurementSystem.IMPERIAL));
        dispatch(SettingsEvents.ConfirmRequested.INSTANCE);

        assertEquals(MeasurementSystem.IMPERIAL, lastState().getMeasurementSystem());
        // Read through a fresh manager, to show the change reached the preferences file.
        assertEquals(MeasurementSystem.IMPERIAL, userSettingsManager().getCurrentMeasurementSystem());
    }

    /** Stands in for the database's device repository: holds the current device only. */
    private class FakeDeviceRepository implements DeviceRepository {
        /**
         * Lookups by id or identifier find nothing and writes are dropped, so only the reads of
         * the current device matter to these tests.
         */
        @Override public DeviceState read(UUID id) { return null; }
        @Override public DeviceState readCurrent() { return currentDevice; }
        @Override public List<DeviceState> readAll() { return Collections.singletonList(currentDevice); }
        @Override public DeviceState readFirst() { return currentDevice; }
        @Override public DeviceState readForDeviceIdentifier(String deviceIdentifier) { return null; }
        @Override public void save(DeviceState model, Boolean asCurrent) { }
        @Override public void delete(DeviceState model) { }
    }
}
