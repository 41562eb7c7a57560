package com.pelberio.drsconfigurator.business.async;

import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.Date;
import java.util.List;

/**
 * Use this class to create concrete tasks. Like this long running computation on a background thread can be easily
 * performed while showing a progress dialog.
 *
 * @deprecated Move logic from tasks to single-responsibility use cases in application module and delete this afterwards.
 */
@Deprecated
@kotlin.Deprecated(message = "Move logic from tasks to single-responsibility use cases in application module and delete this afterwards.")
public interface TaskFactory extends BaseTaskFactory {

    String TASK_KEY_CALCULATE_BALLISTIC_TABLES = "TASK_KEY_CALCULATE_BALLISTIC_TABLES";
    String TASK_KEY_CALCULATE_BALLISTIC_TABLE_RETICLE_PREVIEW = "TASK_KEY_CALCULATE_BALLISTIC_TABLE_RETICLE_PREVIEW";
    String TASK_KEY_SYNCHRONIZE = "TASK_KEY_SYNCHRONIZE";
    String TASK_KEY_LOAD_CONFIGURATION_FROM_RIFLE_SCOPE = "TASK_KEY_LOAD_CONFIGURATION_FROM_RIFLE_SCOPE";
    String TASK_KEY_GET_LAST_SYNCHRONISATION_DATE = "TASK_KEY_GET_LAST_SYNCHRONISATION_DATE";
    String TASK_KEY_RESET_RIFLE_SCOPE = "TASK_KEY_RESET_RIFLE_SCOPE";

    /**
     * Creates a background task that synchronizes with a Digital Rifle Scope.
     *
     * @param calculationResults      Data container with data that should be transferred to the Digital Rifle Scope
     * @param rifleScope              Digital Rifle Scope instance
     * @param measurementSystem       Current measurement system in use
     * @param updateResourceProvider  Resource provider used for the device configuration transfer
     * @return Instance of taks
     */
    ManagedAsyncTask<Void, Boolean> createSynchronizeWithDigitalRifleScope(List<BallisticTable> calculationResults, DigitalRifleScope rifleScope, MeasurementSystem measurementSystem, ResourceProvider updateResourceProvider);

    ManagedAsyncTask<Void, Boolean> createUpdateDeviceConfigurationFromRifleScopeTask(DigitalRifleScope rifleScope,
                                                                                      DeviceState currentDevice);

    /**
     * Crates a task to Calculate all the Ballistic Tables
     *
     * @return task
     */
    ManagedAsyncTask<Void, List<BallisticTableCalculationResult>> createCalculateBallisticTablesTask();

    ManagedAsyncTask<Void, Date> createGetLastSynchronisationDateTask(DigitalRifleScope rifleScope);

    ManagedAsyncTask<Void, ReticlePreviewCalculationResult> createCalculateBallisticTableReticlePreviewTask();

    ManagedAsyncTask<Void, Boolean> createResetDeviceTask(DigitalRifleScope rifleScope);
}
