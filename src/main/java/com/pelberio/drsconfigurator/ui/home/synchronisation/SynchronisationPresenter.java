/*
 * Drives the synchronisation screen: it tracks the current device and its rifle scope from the app
 * state, starts device tasks through the async task manager, and shows their results in the view.
 * onViewCreated sets the titles, registers one listener per string task key and subscribes to the
 * device slice of the app state; onDestroyView removes all of these again. The sync button starts
 * a ballistic-table calculation, and its listener starts the synchronise task only when every
 * table came out OK. The import button starts a configuration load from the scope. Task
 * completions and scope connection changes all go through changeSynchronisationData, which redraws
 * the last-sync date and may read a fresh date from a connected scope.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.application.root.AppState;
import com.pelberio.drsconfigurator.business.async.TaskFactory;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeConnectionStateListener;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.ResultCode;
import com.pelberio.drsconfigurator.application.cleanState.state.StateSourceKt;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SynchronisationPresenter implements SynchronisationContract.Presenter, RifleScopeConnectionStateListener {

    /**
     * Holds the app-state subscription made in onViewCreated. It is disposed in onDestroyView, and
     * a disposed CompositeDisposable disposes anything added to it later at once.
     */
    private final CompositeDisposable lifecycleSubscriptions = new CompositeDisposable();

    private final SynchronisationContract.View view;
    private final Observable<AppState> appState;
    private final ResourceProvider resourceProvider;
    private final AsyncTaskManager asyncTaskManager;
    private final TaskFactory taskFactory;
    private final LastSyncDateViewUpdater lastSyncDateViewUpdater;
    private final RifleScopeProviderProxy deviceProviderProxy;
    private final UserSettingsManager settingsManager;
    /**
     * The scope for the current device, replaced on each device emission. It is null while the
     * proxy returns none, so every use either checks for null or only passes it on to the updater
     * or a task factory.
     */
    private DigitalRifleScope digitalRifleScope;
    /**
     * Set from onViewCreated, then overwritten by the configuration's stored date on each device
     * emission and by the last-sync-date task, which can set it to null.
     */
    private Date lastSyncDate;
    /**
     * Latest device from the app state; null until the first emission passes the filter.
     */
    private DeviceState device;

    public SynchronisationPresenter(@NonNull SynchronisationContract.View view, @NonNull Observable<AppState> appState,
                                    @NonNull final ResourceProvider resourceProvider,
                                    @NonNull final RifleScopeProviderProxy deviceProviderProxy,
                                    @NonNull final AsyncTaskManager asyncTaskManager, @NonNull final TaskFactory taskFactory,
                                    @NonNull final LastSyncDateViewUpdater lastSyncDateViewUpdater, UserSettingsManager settingsManager) {

        this.view = view;
        this.appState = appState;
        this.resourceProvider = resourceProvider;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.lastSyncDateViewUpdater = lastSyncDateViewUpdater;
        this.deviceProviderProxy = deviceProviderProxy;
        this.settingsManager = settingsManager;
    }

    @Override
    public void onViewCreated(Date lastSyncDate) {

        this.lastSyncDate = lastSyncDate;
        view.setTitles(resourceProvider.getString(R.string.LAST_MODIFIED),
                       resourceProvider.getString(R.string.LAST_SYNC),
                       resourceProvider.getString(R.string.FIRMWARE_VERSION));

        // These string keys must match the AsyncTaskKey names used in startAsyncTask below, since
        // results are delivered to the listener registered under the same key.
        asyncTaskManager.registerListener("TASK_KEY_CALCULATE_BALLISTIC_TABLES", listenerCalcTables);
        asyncTaskManager.registerListener("TASK_KEY_SYNCHRONIZE", listenerSynchronize);
        asyncTaskManager.registerListener("TASK_KEY_LOAD_CONFIGURATION_FROM_RIFLE_SCOPE",
                                          listenerLoadConfigurationFromRifleScope);
        asyncTaskManager.registerListener("TASK_KEY_RESET_RIFLE_SCOPE", listenerResetDevice);
        asyncTaskManager.registerListener("TASK_KEY_GET_LAST_SYNCHRONISATION_DATE", listenerLastSyncDate);

        // Emissions with no device are dropped, so each emission that gets through points the
        // presenter at that device's scope and stored date.
        lifecycleSubscriptions.add(StateSourceKt.select(appState, AppState::getDevice)
                                           .filter(Optional::hasValue)
                                           .subscribe(value -> {

                                               device = value.get();
                                               this.lastSyncDate = value.get().getConfiguration().getLastSynchronizationDate();

                                               // The previous scope is unregistered before the
                                               // field is replaced, so an old scope cannot call
                                               // onConnectionStateChanged on this presenter.
                                               if (digitalRifleScope != null) {
                                                   digitalRifleScope.unregisterListener(this);
                                               }

                                               digitalRifleScope = deviceProviderProxy.getDigitalRifleScope(value.get()
                                                                                                                 .getConfiguration()
                                                                                                                 .getInfo());
                                               if (digitalRifleScope != null) {
                                                   digitalRifleScope.registerListener(this);
                                               }

                                               view.showFirmwareVersion(device.getFirmwareVersion());
                                               // False here: the view shows the stored date that
                                               // was just read from the configuration, and no read
                                               // from the device is started.
                                               changeSynchronisationData(digitalRifleScope, false);

                                           }, throwable -> Log.e(this, "App state stream stopped!", throwable)));
    }

    @Override
    public void onDestroyView() {

        // Mirrors the registration in the subscription, so the current scope stops reporting
        // connection changes once the view is gone.
        if (digitalRifleScope != null) {
            digitalRifleScope.unregisterListener(this);
        }

        asyncTaskManager.unregisterListener("TASK_KEY_CALCULATE_BALLISTIC_TABLES", listenerCalcTables);
        asyncTaskManager.unregisterListener("TASK_KEY_SYNCHRONIZE", listenerSynchronize);
        asyncTaskManager.unregisterListener("TASK_KEY_LOAD_CONFIGURATION_FROM_RIFLE_SCOPE",
                                            listenerLoadConfigurationFromRifleScope);
        asyncTaskManager.unregisterListener("TASK_KEY_GET_LAST_SYNCHRONISATION_DATE", listenerLastSyncDate);
        asyncTaskManager.unregisterListener("TASK_KEY_RESET_RIFLE_SCOPE", listenerResetDevice);

        lifecycleSubscriptions.dispose();
    }

    @Override
    public void onSyncToDeviceButtonClicked() {

        // The loading popup stays up across the calculate and synchronise chain.
        // listenerCalcTables hides it on failure, and processAsyncTaskResult hides it after the
        // synchronise task.
        view.showLoadingPopup(true);
        ManagedAsyncTask<Void, List<BallisticTableCalculationResult>> task = taskFactory.createCalculateBallisticTablesTask();

        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_CALCULATE_BALLISTIC_TABLES"), false, task);
    }

    @Override
    public void onImportFromDeviceButtonClicked() {

        view.showLoadingPopup(true);
        ManagedAsyncTask<Void, Boolean> task = taskFactory.createUpdateDeviceConfigurationFromRifleScopeTask(digitalRifleScope,
                                                                                                                    device);
        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_LOAD_CONFIGURATION_FROM_RIFLE_SCOPE"), false,
                                        task);
    }

    /**
     * The view is always refreshed first. The date task starts only when the scope is non-null,
     * CONNECTED and getLastSyncDate is true. For example, a device emission passes false, so even
     * a connected scope shows the stored date, while a connection change passes true and reads the
     * date from the device.
     */
    private void changeSynchronisationData(DigitalRifleScope digitalRifleScope, boolean getLastSyncDate) {

        updateLastSyncDateToView();

        if (digitalRifleScope != null && digitalRifleScope.getConnectionState() == DeviceConnectionState.CONNECTED) {
            if (getLastSyncDate) {
                ManagedAsyncTask<Void, Date> task = taskFactory.createGetLastSynchronisationDateTask(digitalRifleScope);
                asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_GET_LAST_SYNCHRONISATION_DATE"), false,
                                                task);
            }
        }
    }

    /**
     * Reads device.getConfiguration(), so it expects device to have been set by the app-state
     * subscription.
     */
    private void updateLastSyncDateToView() {

        lastSyncDateViewUpdater.updateView(lastSyncDate, digitalRifleScope, device.getConfiguration());
    }

    /**
     * Uses the scope passed in rather than the field. The state argument is unused because
     * changeSynchronisationData asks the scope for its connection state itself.
     */
    @Override
    public void onConnectionStateChanged(DeviceConnectionState state, @Nullable DigitalRifleScope digitalRifleScope) {

        changeSynchronisationData(digitalRifleScope, true);
    }

    /**
     * First step of syncing to the device. Only a result with no error and fully OK tables leads
     * on to the synchronise task.
     */
    private AsyncTaskListener<List<BallisticTableCalculationResult>> listenerCalcTables = new SimpleAsyncTaskListener<>() {

        @Override
        public void onFinished(final AsyncTaskKey key, final AsyncTaskResult<List<BallisticTableCalculationResult>> result) {

            if (result == null) {
                view.showLoadingPopup(false);
            } else if (result.getError() != null) {

                view.showLoadingPopup(false);
                view.showWarningMessage(resourceProvider.getString(R.string.ALERT_TEXT_SYNCPREPARATION_ERROR));
                Log.d(this, result.getError().getErrorMessage());
            } else {

                // All or nothing. A null or non-OK entry clears the list and stops, so three
                // results with the second failing give an empty list and the error popup, not a
                // partial sync. An empty result list also ends in the error popup.
                List<BallisticTable> tables = new ArrayList<>();

                for (BallisticTableCalculationResult calculationResult : result.getData()) {
                    if (calculationResult != null && calculationResult.getResultCode() == ResultCode.OK) {
                        tables.add(calculationResult.getBallisticTable());
                    } else {
                        tables.clear();
                        break;
                    }
                }

                if (tables.size() > 0) {
                    // The measurement system is read from settings at the moment the calculation
                    // finishes, not when the button was clicked.
                    ManagedAsyncTask<Void, Boolean> task = taskFactory.createSynchronizeWithDigitalRifleScope(
                            tables,
                            digitalRifleScope,
                            settingsManager.getCurrentMeasurementSystem(),
                            resourceProvider);
                    asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_SYNCHRONIZE"), false, task);
                } else {

                    view.showLoadingPopup(false);
                    view.showErrorPopup(R.string.ALERT_TITLE_SYNCHRONIZATION,
                                        resourceProvider.getString(R.string.ALERT_TEXT_SYNCPREPARATION_ERROR),
                                        false);
                }
            }
        }
    };

    /**
     * Second step of syncing. Its result goes through processAsyncTaskResult, which hides the
     * loading popup.
     */
    private AsyncTaskListener<Boolean> listenerSynchronize = new SimpleAsyncTaskListener<>() {

        @Override
        public void onFinished(final AsyncTaskKey key, final AsyncTaskResult<Boolean> result) {

            // On success the date is read back from the scope, if it is connected, so the view
            // shows the date just written.
            processAsyncTaskResult(result, (synchronized_) -> {
                if (synchronized_) {
                    changeSynchronisationData(digitalRifleScope, true);
                } else {
                    view.showErrorPopup(R.string.ALERT_TITLE_SYNCHRONISATION_ERROR,
                                        resourceProvider.getString(R.string.ALERT_TEXT_SYNCHRONISATION_ERROR),
                                        false);
                }
            });
        }
    };

    /**
     * Result of the import task. A successful import only redraws the stored date and does not
     * read the date from the device.
     */
    private AsyncTaskListener<Boolean> listenerLoadConfigurationFromRifleScope = new SimpleAsyncTaskListener<>() {

        @Override
        public void onFinished(final AsyncTaskKey key, final AsyncTaskResult<Boolean> result) {

            processAsyncTaskResult(result, (imported) -> {
                if (imported) {
                    changeSynchronisationData(digitalRifleScope, false);
                } else {
                    view.showErrorPopup(R.string.ALERT_TITLE_IMPORT_ERROR,
                                        resourceProvider.getString(R.string.ALERT_TEXT_IMPORT_ERROR),
                                        true);
                }
            });
        }
    };

    /**
     * A null result leaves the date as it was. Otherwise the data replaces it, null included, and
     * the view is redrawn.
     */
    private AsyncTaskListener<Date> listenerLastSyncDate = new SimpleAsyncTaskListener<>() {

        @Override
        public void onFinished(final AsyncTaskKey key, final AsyncTaskResult<Date> result) {

            if (result == null) {
                return;
            }

            if (result.getData() != null) {
                lastSyncDate = result.getData();
            } else {
                lastSyncDate = null;
            }

            updateLastSyncDateToView();
        }
    };

    /**
     * Ignores the result, errors included, and does not touch the loading popup. It only redraws
     * and re-reads the date from a connected scope.
     */
    private AsyncTaskListener<Boolean> listenerResetDevice = new SimpleAsyncTaskListener<>() {

        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<Boolean> result) {

            changeSynchronisationData(digitalRifleScope, true);
        }
    };

    /**
     * Success callback for processAsyncTaskResult. It receives the task data, which the Boolean
     * lambdas unbox.
     */
    protected interface AsyncTaskResultAction<T> {
        void execute(T result);
    }

    /**
     * Shared by the synchronise and import listeners. It hides the loading popup before anything
     * else. On an error it logs and shows the sync-preparation warning, whichever task failed.
     * Otherwise it hands the data to the action.
     */
    private void processAsyncTaskResult(AsyncTaskResult<Boolean> result, AsyncTaskResultAction<Boolean> actionOnSuccess) {

        view.showLoadingPopup(false);
        if (result == null) {
            view.showLoadingPopup(false);
        } else if (result.getError() != null) {

            Log.d(this, result.getError().getErrorMessage());
            view.showLoadingPopup(false);
            view.showWarningMessage(resourceProvider.getString(R.string.ALERT_TEXT_SYNCPREPARATION_ERROR));
        } else {
            actionOnSuccess.execute(result.getData());
        }
    }

    /**
     * Returns whichever source last wrote the field: onViewCreated, a device emission or the
     * last-sync-date task.
     */
    @Override
    public Date getLastSyncDate() {

        return lastSyncDate;
    }
}
