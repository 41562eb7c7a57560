/*
 * Runs the ballistic-table reticle preview calculation in the background through AsyncTaskManager
 * and passes successful results to the view. onViewCreated records the measurement system,
 * registers the listener under the task key and starts the task. onResume starts it again only if
 * the measurement system has changed since it was last recorded. onDestroyView unregisters.
 * Registering, unregistering and starting all use the same key string, which ties the listener to
 * this task.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.business.async.TaskFactory;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableReticlePreviewCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.ResultCode;
import com.pelberio.shared.business.measurementsystem.MeasurementSystem;
import com.pelberio.shared.business.usersettings.UserSettingsManager;

public class ReticlePresenter implements ReticleContract.Presenter {

    private static final String TAG = ReticlePresenter.class.getSimpleName();

    private final ReticleContract.View view;
    private final AsyncTaskManager asyncTaskManager;
    private final TaskFactory taskFactory;
    /**
     * Not final: rewritten on every resume so the next comparison uses the latest value.
     */
    private MeasurementSystem latestMeasurementSystem;
    private final UserSettingsManager userSettingsManager;

    public ReticlePresenter(ReticleContract.View view,
                            AsyncTaskManager asyncTaskManager,
                            TaskFactory taskFactory,
                            UserSettingsManager userSettingsManager) {
        this.view = view;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.userSettingsManager = userSettingsManager;
    }

    @Override
    public void onViewCreated() {
        latestMeasurementSystem = userSettingsManager.getCurrentMeasurementSystem();

        // Registered before the task starts, so its result has a listener waiting.
        asyncTaskManager.registerListener("TASK_KEY_CALCULATE_BALLISTIC_TABLE_RETICLE_PREVIEW", listenerCalcTables);

        startCalculateBallisticTableReticlePreviewTask();
    }

    @Override
    public void onResume() {
        MeasurementSystem measurementSystem = userSettingsManager.getCurrentMeasurementSystem();
        // Example: metric at creation, then the user switches to imperial on another screen; the
        // next resume sees a different value and recalculates. The first resume right after
        // onViewCreated sees the same value, so no second task starts.
        if (latestMeasurementSystem != measurementSystem) {
            startCalculateBallisticTableReticlePreviewTask();
        }

        // Updated whether or not a task was started.
        latestMeasurementSystem = measurementSystem;
    }

    @Override
    public void onDestroyView() {
        asyncTaskManager.unregisterListener("TASK_KEY_CALCULATE_BALLISTIC_TABLE_RETICLE_PREVIEW", listenerCalcTables);
    }

    /**
     * An instance field initializer, so it is set before the constructor body runs and before
     * onViewCreated registers it, even though it appears later in the source.
     */
    private AsyncTaskListener<BallisticTableReticlePreviewCalculationResult> listenerCalcTables = new SimpleAsyncTaskListener<BallisticTableReticlePreviewCalculationResult>() {
        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<BallisticTableReticlePreviewCalculationResult> result) {

            // A null result is dropped silently, and the view keeps its previous image.
            if (result == null) {
                return;
            }

            // Errors are only logged at debug level; nothing is shown to the user.
            if (result.getError() != null) {
                Log.d(TAG, result.getError().getErrorMessage());
                return;
            }

            BallisticTableReticlePreviewCalculationResult calculationResult = result.getData();

            // Only ResultCode.OK reaches the view; any other code logs a warning.
            if (calculationResult.getResultCode() == ResultCode.OK) {
                view.showReticlePreviewImage(calculationResult.getCalculationItems());
            } else {
                Log.w(TAG, "Calculation of BallisticTableReticlePreview did finish with an error. Can't display ReticlePreviewImage");
            }

        }
    };

    private void startCalculateBallisticTableReticlePreviewTask() {
        ManagedAsyncTask task = taskFactory.createCalculateBallisticTableReticlePreviewTask();
        // Started under the same key string the listener was registered with.
        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_CALCULATE_BALLISTIC_TABLE_RETICLE_PREVIEW"), false, task);
    }
}
