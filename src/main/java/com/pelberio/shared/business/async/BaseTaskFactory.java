/*
 * Declares the factory contract for background tasks that load stored data (the current
 * configuration, ammunition, ammunition manufacturers, rifle scopes) or run ballistic
 * calculations. Each method returns a ManagedAsyncTask typed by its result, so a caller gets a
 * ready task and runs it. The interface also holds shared constants: one error code and a set of
 * string task keys, which the interface itself does not read.
 */
package com.pelberio.shared.business.async;

import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;
import java.util.List;

public interface BaseTaskFactory {
    /**
     * The implementation's zero-range task puts this code in its AsyncTaskError when its
     * calculation throws; the ballistic coefficient task uses -1 instead.
     */
    int ERROR_CODE_EXCEPTION_OCCURRED = 1;
    String TASK_KEY_CURRENT_CONFIGURATION_LOAD = "TASK_KEY_CURRENT_CONFIGURATION_LOAD";
    String TASK_KEY_LOAD_AMMUNITION_MANUFACTURERS = "TASK_KEY_LOAD_AMMUNITION_MANUFACTURERS";
    String TASK_KEY_LOAD_AMMUNITIONS = "TASK_KEY_LOAD_AMMUNITIONS";
    String TASK_KEY_BALLISTIC_COEFFICIENT_CALCULATE = "TASK_KEY_BALLISTIC_COEFFICIENT_CALCULATE";
    String TASK_KEY_ELEVATION_CALCULATE = "TASK_KEY_ELEVATION_CALCULATE";
    String TASK_KEY_ZERO_RANGE_CALCULATE = "TASK_KEY_ZERO_RANGE_CALCULATE";
    /**
     * The value reads LOAD_RIFLE_SCOPES while the constant name reads RIFLE_SCOPES_LOAD, so code
     * that compares key strings must use the value.
     */
    String TASK_KEY_RIFLE_SCOPES_LOAD = "TASK_KEY_LOAD_RIFLE_SCOPES";
    String TASK_KEY_UPDATE_PREPARE = "TASK_KEY_UPDATE_PREPARE";
    String TASK_KEY_UPDATE_APPLY = "TASK_KEY_UPDATE_APPLY";

    ManagedAsyncTask<Void, BaseConfiguration> createLoadCurrentConfigurationTask();

    ManagedAsyncTask<Void, List<Ammunition>> getAmmunitionsTask();

    /**
     * Narrows the ammunition read to one caliber name and one manufacturer name, unlike the
     * overload without arguments.
     */
    ManagedAsyncTask<Void, List<Ammunition>> getAmmunitionsTask(String caliberName, String manufacturerName);

    ManagedAsyncTask<Void, List<AmmunitionManufacturer>> readAmmunitionManufacturersTask();

    /**
     * Yields one manufacturer looked up by name rather than a list.
     */
    ManagedAsyncTask<Void, AmmunitionManufacturer> readAmmunitionManufacturerTask(String manufacturerName);

    /**
     * Factory method to create the task for calculating the ballistic coefficient.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateBallisticCoefficientTask(ConfigurationProxy configurationProxy,
                                                                               BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy,
                                                                               double humidityPercentage);

    /**
     * Factory method to create the task for calculating the zero range.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeTask(ConfigurationProxy configurationProxy);

    /**
     * Factory method to create the task for calculating e.g. the elevation.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateElevationTask(ConfigurationProxy configurationProxy,
                                                                    ZeroRangeProxy zeroRangeProxy);

    /**
     * Yields every stored rifle scope as a list.
     */
    ManagedAsyncTask<Void, List<RifleScope>> createLoadRifleScopesTask();

}
