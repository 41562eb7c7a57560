/*
 * Shares the load-and-display cycle of one selection step. A subclass builds a task, startGetItems
 * registers the listener under the step's key and starts the task, and the listener passes usable
 * data to onAmmunitionDataLoaded. The key is fixed per subclass at construction, so steps with
 * different keys keep separate listeners in the task manager.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.util.Log;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;

public abstract class BaseSelectAmmunitionStep<T> implements SelectAmmunitionStep {

    protected static final String TAG = "SelectAmmunitionStepManufacturer";

    protected BaseTaskFactory taskFactory;
    protected BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    protected SelectAmmunitionContract.View view;
    protected AsyncTaskManager asyncTaskManager;
    protected String asyncTaskKey;

    /**
     * Only a non-null result with no error and non-null data is handed on. In the other three
     * cases the listener logs and returns without unregistering, so it stays registered.
     */
    protected SimpleAsyncTaskListener<T> asyncTaskListener = new SimpleAsyncTaskListener<T>() {
        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<T> result) {

            if (result == null) {
                Log.d(TAG, "Get Ammunition returned with result null");
                return;
            }

            if (result.getError() != null) {
                Log.d(TAG, String.format("Get Ammunition returned with error message: %s", result.getError().getErrorMessage()));
                return;
            }

            T ammunitionManufacturers = result.getData();
            if (ammunitionManufacturers == null) {
                Log.d(TAG, "Get Ammunition returned with no ammunitionManufacturers");
                return;
            }

            // Unregistering comes before the subclass callback, so the listener is already removed
            // by the time the step shows its items.
            unregisterGetItems();

            onAmmunitionDataLoaded(ammunitionManufacturers);
        }
    };

    public BaseSelectAmmunitionStep(AsyncTaskManager asyncTaskManager, BaseTaskFactory taskFactory, BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, SelectAmmunitionContract.View view, String asyncTaskKey) {
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.view = view;
        this.asyncTaskKey = asyncTaskKey;
    }

    /**
     * Registers the listener before starting the task, so it is already in place when the task
     * reports. The task is started under a new AsyncTaskKey built from the same string.
     */
    protected void startGetItems(ManagedAsyncTask<Void, T> asyncTask) {
        asyncTaskManager.registerListener(asyncTaskKey, asyncTaskListener);
        asyncTaskManager.startAsyncTask(new AsyncTaskKey(asyncTaskKey), false, asyncTask);
    }

    @Override
    public void unregisterGetItems() {
        asyncTaskManager.unregisterListener(asyncTaskKey, asyncTaskListener);
    }

    abstract protected void onAmmunitionDataLoaded(T result);
}
