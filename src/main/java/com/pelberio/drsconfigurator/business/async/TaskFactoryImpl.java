/*
 * Builds background tasks whose doInBackground does the scope-related work: computing the
 * ballistic tables for the current device, pushing tables, settings, configuration and a sync date
 * to a rifle scope, importing configuration back from the scope, reading its last sync date and
 * factory-resetting it. The tables and sync tasks read the current device from
 * currentDeviceProvider when they run, while the import task works on the device passed in.
 * Outcomes reach the rest of the app in two ways: as the value wrapped in AsyncTaskResult and as
 * events sent through eventDispatcher. Synchronisation is a strict chain in which each transfer
 * runs only if the one before it succeeded.
 */
package com.pelberio.drsconfigurator.business.async;

import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.primitives.Bytes;

import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;
import com.pelberio.drsconfigurator.PersistenceModule;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.device.DeviceEvents;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.ballistictables.BallisticTableCalculator;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdater;
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdaterImpl;
import com.pelberio.drsconfigurator.business.drs.procedures.SetCalculationDrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.business.legacy.CurrentDeviceProvider;
import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableTransferPacket;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.async.BaseTaskFactoryImpl;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NotImplementedError;
import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * @deprecated Move logic from tasks to single-responsibility use cases in application module and delete this afterwards.
 */
@Deprecated
@kotlin.Deprecated(message = "Move logic from tasks to single-responsibility use cases in application module and delete this afterwards.")
public class TaskFactoryImpl extends BaseTaskFactoryImpl<PersistenceModule, BaseBallisticLibraryConverter, MeasurementSystemProxyFactory> implements TaskFactory {
    /**
     * Used only by the ballistic tables task, with one calculate call per table type.
     */
    private final BallisticTableCalculator ballisticTableCalculator;
    private final UserSettingsManager userSettingsManager;
    /**
     * Channel through which sync and import outcomes are published; the tasks themselves only
     * return a success flag, not the updated device.
     */
    private final EventDispatcher<Event> eventDispatcher;
    /**
     * Queried inside doInBackground, so a task sees the device that is current when it runs, not
     * when it was created.
     */
    private final CurrentDeviceProvider currentDeviceProvider;

    /**
     * Shared collaborators go to the base factory; only the four dependencies this class's tasks
     * use are kept here.
     */
    public TaskFactoryImpl(PersistenceModule persistenceModule,
                           BallisticCalculator ballisticCalculator,
                           BaseBallisticLibraryConverter ballisticLibraryConverter,
                           UpdateManager updateManager,
                           BallisticResultInterpreter resultInterpreter,
                           MeasurementSystemProxyFactory measurementSystemProxyFactory,
                           BallisticTableCalculator ballisticTableCalculator,
                           UserSettingsManager userSettingsManager,
                           UnitConverter unitConverter,
                           EventDispatcher<Event> eventDispatcher,
                           CurrentDeviceProvider currentDeviceProvider) {
        super(persistenceModule, ballisticCalculator, ballisticLibraryConverter, updateManager, resultInterpreter, measurementSystemProxyFactory);
        this.ballisticTableCalculator = ballisticTableCalculator;
        this.userSettingsManager = userSettingsManager;
        this.eventDispatcher = eventDispatcher;
        this.currentDeviceProvider = currentDeviceProvider;
    }

    @Override
    public ManagedAsyncTask<Void, List<BallisticTableCalculationResult>> createCalculateBallisticTablesTask() {
        return new ManagedAsyncTask<Void, List<BallisticTableCalculationResult>>() {
            @Override
            protected AsyncTaskResult<List<BallisticTableCalculationResult>> doInBackground(Void... voids) {
                List<BallisticTableCalculationResult> results = new ArrayList<>();

                DeviceState device = currentDeviceProvider.getCurrentDevice();

                // Tables are appended in a fixed order (MIN, MAX, MIDDLE_1, MIDDLE_2, WIND1, then
                // one device-specific table), so the list always holds six results and a given
                // type always has the same position.
                results.add(ballisticTableCalculator.calculate(device, BallisticTableType.MIN));
                results.add(ballisticTableCalculator.calculate(device, BallisticTableType.MAX));
                results.add(ballisticTableCalculator.calculate(device, BallisticTableType.MIDDLE_1));
                results.add(ballisticTableCalculator.calculate(device, BallisticTableType.MIDDLE_2));
                results.add(ballisticTableCalculator.calculate(device, BallisticTableType.WIND1));
                // A DRS gets KNOCK_DOWN_POWER as its sixth table; every other device type gets
                // VELOCITY in that slot.
                if(device.getDeviceType() == DeviceType.DRS) {
                    results.add(ballisticTableCalculator.calculate(device, BallisticTableType.KNOCK_DOWN_POWER));
                }
                else {
                    results.add(ballisticTableCalculator.calculate(device, BallisticTableType.VELOCITY));
                }
                return new AsyncTaskResult<>(results);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateElevationTask(ConfigurationProxy configurationProxy, ZeroRangeProxy zeroRangeProxy) {
        return null;
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeTask(ConfigurationProxy configurationProxy) {
        return null;
    }

    @Deprecated
    @kotlin.Deprecated(message = "Use CalculateReticlePreview from application module instead.")
    @Override
    public ManagedAsyncTask<Void, ReticlePreviewCalculationResult> createCalculateBallisticTableReticlePreviewTask() {
        throw new NotImplementedError();
    }

    @Override
    public ManagedAsyncTask<Void, Boolean> createSynchronizeWithDigitalRifleScope(List<BallisticTable> calculationResults, DigitalRifleScope rifleScope, MeasurementSystem measurementSystem, final ResourceProvider updateResourceProvider) {
        return new ManagedAsyncTask<Void, Boolean>() {
            @Override
            protected AsyncTaskResult<Boolean> doInBackground(Void... voids) {
                // Settings and configuration come from the device current at run time, while the
                // tables come from the caller's calculationResults.
                DeviceState device = currentDeviceProvider.getCurrentDevice();
                boolean isSuccessful = true;
                DeviceSettings deviceSettings = device.getConfiguration().getSettings();
                // Stays null unless the sync-date step is reached; the check before dispatch
                // relies on this, so the finished event is only sent when a date was actually
                // transferred.
                DateTime lastSyncDate = null;

                Log.d(this, "Starting TransferBallisticTables");
                isSuccessful = rifleScope.transferBallisticTables(calculationResults);
                Log.d(this, "TransferBallisticTables " + (isSuccessful ? "successful" : "failed"));

                // If the table transfer fails, the transfer is aborted and every later step is
                // skipped, including the factory reset further down, so the task returns false
                // with no reset.
                if (!isSuccessful) {
                    Log.w(this, "Aborting TransferBallisticTables. And ignoring further sync tasks");
                    rifleScope.abortBallisticTablesTransfer();
                } else {
                    Log.d(this, "Starting TransferDeviceSettings");
                    isSuccessful = rifleScope.transferDeviceSettings(deviceSettings, measurementSystem);
                    Log.d(this, "TransferDeviceSettings " + (isSuccessful ? "successful" : "failed"));

                    // Each later transfer is guarded by isSuccessful, so the first failing step
                    // skips all the remaining ones.
                    if (isSuccessful) {
                        Log.d(this, "Starting TransferDeviceConfiguration");
                        isSuccessful = rifleScope.transferDeviceConfiguration(device, updateResourceProvider);
                        Log.d(this, "TransferDeviceConfiguration " + (isSuccessful ? "successful" : "failed"));
                    }

                    if (isSuccessful) {
                        Log.d(this, "Starting TransferLastSynchronisationDate");
                        try {
                            // Payload is the concatenation of every packet payload of every table,
                            // in list order; for example, two tables with three packets each yield
                            // six payloads joined end to end.
                            byte[] ballisticTablesPayload = new byte[]{};
                            for (BallisticTable ballisticTable : calculationResults) {
                                for (BallisticTableTransferPacket btt : ballisticTable.createTransferPackets()) {
                                    ballisticTablesPayload = Bytes.concat(ballisticTablesPayload, btt.calculatePayload());
                                }
                            }
                            final DeviceIdentifiers deviceIds = DeviceIdentifiers.getForDeviceType(device.getDeviceType());
                            // The operation is built only to obtain its request payload, which is
                            // sent to the scope together with the table bytes and the date.
                            final SetCalculationDrsOperation setCalculationDrsOperation = new SetCalculationDrsOperation(null, deviceIds.dcpCharacteristicsId, device);

                            // Captured immediately before the transfer; the same instant is sent
                            // to the scope and later carried by the finished event.
                            lastSyncDate = DateTime.now();
                            isSuccessful = rifleScope.transferLastSynchronisationDate(lastSyncDate, ballisticTablesPayload, setCalculationDrsOperation.createOperationRequestData().getPayload());
                        } catch (Exception e) {
                            Log.e(this, "Error while executing TransferLastSynchronisationDate", e);
                            isSuccessful = false;
                        }
                        Log.d(this, "TransferLastSynchronisationDate " + (isSuccessful ? "successful" : "failed"));
                    }

                    // The finished event is sent only after all four transfers succeed; an
                    // exception thrown while dispatching it also counts as a failure.
                    if (isSuccessful && lastSyncDate != null) {
                        try {
                            eventDispatcher.dispatch(new DeviceEvents.SynchronizationWithRifleScopeFinished(lastSyncDate.toDate()));
                        } catch (Exception e) {
                            Log.e(this, "Error while saving configuration", e);
                            isSuccessful = false;
                        }
                    }

                    // Any failure after a successful table transfer (settings, configuration, sync
                    // date or event dispatch) ends with a factory reset; the reset's own result is
                    // ignored and the task still returns false.
                    if (!isSuccessful) {
                        Log.w(this, "Failure while synchronizing DRS. Aborting further "
                                + " processing. Resetting Device");
                        rifleScope.performFactoryReset();
                    }
                }

                return new AsyncTaskResult<>(isSuccessful);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, Boolean> createUpdateDeviceConfigurationFromRifleScopeTask(final DigitalRifleScope rifleScope, final DeviceState currentDevice) {
        return new ManagedAsyncTask<Void, Boolean>() {
            @Override
            protected AsyncTaskResult<Boolean> doInBackground(Void... voids) {
                // A fresh updater is built for each run from the user settings manager and the
                // ammunition repository.
                DeviceConfigurationUpdater deviceConfigurationUpdater = new DeviceConfigurationUpdaterImpl(userSettingsManager, persistenceModule.getAmmunitionRepository());

                boolean isSuccessful;

                // A null date is taken to mean the scope holds no synced data, so nothing is read
                // back from it.
                Date lastSynchronisationDate = rifleScope.getLastSynchronisationDate();

                if (lastSynchronisationDate != null) {
                    CalculationResponse deviceConfiguration = rifleScope.getDeviceConfiguration();
                    ConfigurationResponse deviceSettings = rifleScope.getDeviceSettings();
                    // Any result other than Success gives false and dispatches no event.
                    DeviceConfigurationUpdater.UpdateResult updateResult = deviceConfigurationUpdater.updateWithDataFromRifleScope(currentDevice, deviceConfiguration, deviceSettings, lastSynchronisationDate);

                    if (updateResult instanceof DeviceConfigurationUpdater.UpdateResult.Success) {
                        DeviceConfigurationUpdater.UpdateResult.Success success = (DeviceConfigurationUpdater.UpdateResult.Success) updateResult;
                        // On success the imported device and its measurement system are published
                        // as ImportDeviceFinished.
                        eventDispatcher.dispatch(new DeviceEvents.ImportDeviceFinished(success.getUpdatedDevice(), success.getMeasurementSystem()));
                        isSuccessful = true;
                    } else {
                        isSuccessful = false;
                    }
                } else {
                    isSuccessful = false;
                    // The local sync date is cleared on a modified copy of the device, and an
                    // update request is dispatched with that copy; the task still reports false.
                    DeviceState updatedDevice = currentDevice.modifyConfiguration(configuration -> {
                        configuration.clearLastSynchronizationDate();
                        return Unit.INSTANCE;
                    });
                    eventDispatcher.dispatch(new DeviceEvents.UpdateCurrentDeviceRequested(updatedDevice));
                    Log.w(this,
                            String.format("Unable to sync back from drs (name: %s, identifier %s). drs already in factory settings state",
                                    rifleScope.getDeviceInfo().getName(),
                                    rifleScope.getDeviceInfo().getIdentifier()));
                }

                return new AsyncTaskResult<>(isSuccessful);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, Date> createGetLastSynchronisationDateTask(DigitalRifleScope digitalRifleScope) {
        return new ManagedAsyncTask<Void, Date>() {
            @Override
            protected AsyncTaskResult<Date> doInBackground(Void... aVoids) {
                try {
                    // Wraps whatever date the scope returns, including null.
                    return new AsyncTaskResult<>(digitalRifleScope.getLastSynchronisationDate());
                } catch (CancellationException e) {
                    // On cancellation the task returns null instead of an AsyncTaskResult.
                    return null;
                }
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, Boolean> createResetDeviceTask(final DigitalRifleScope rifleScope) {
        return new ManagedAsyncTask<Void, Boolean>() {
            @Override
            protected AsyncTaskResult<Boolean> doInBackground(Void... aVoids) {
                boolean isSuccessful = false;
                // A null scope gives false without attempting a reset; otherwise the result is
                // whatever performFactoryReset reports.
                if (rifleScope != null) {
                    isSuccessful = rifleScope.performFactoryReset();
                }
                return new AsyncTaskResult<>(isSuccessful);
            }
        };
    }
}
