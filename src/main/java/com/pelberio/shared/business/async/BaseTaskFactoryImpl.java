/*
 * Builds each task as an anonymous ManagedAsyncTask whose doInBackground returns an
 * AsyncTaskResult holding either a value or an AsyncTaskError. Creating a task only captures its
 * arguments; the repository read or calculation happens when the task runs. Tasks read the
 * protected collaborator fields set by the constructor when they run, so all tasks share them.
 * Each calculation task converts proxies into an InputModel, picks the G7 or G1 calculator method
 * from the configuration's shouldCalculateWithG7 flag, then turns the calculator's ErrorCode into
 * either a BigDecimal result or an error.
 */
package com.pelberio.shared.business.async;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.java.Log;

import com.pelberio.ballisticcore.BCModel;
import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.CalculationItem;
import com.pelberio.ballisticcore.CalculationResult;
import com.pelberio.ballisticcore.DoubleResult;
import com.pelberio.ballisticcore.ErrorCode;
import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.configuration.BigDecimalMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;
import java.util.List;

/**
 * The type parameters let subclasses keep the concrete persistence module, converter and proxy
 * factory types in the inherited fields without casting.
 */
public class BaseTaskFactoryImpl<PeristanceModuleType extends BasePersistenceModule, LibConverterType extends BaseBallisticLibraryConverter, FactoryType extends BaseMeasurementSystemProxyFactory>
        implements
        BaseTaskFactory {

    /**
     * The tag is taken from the interface name, so log lines from this class appear under
     * BaseTaskFactory.
     */
    private final static String TAG = BaseTaskFactory.class.getSimpleName();

    protected PeristanceModuleType persistenceModule;

    protected UpdateManager updateManager;

    protected BallisticCalculator ballisticCalculator;

    protected LibConverterType ballisticLibraryConverter;

    protected BallisticResultInterpreter ballisticResultInterpreter;

    protected FactoryType proxyFactory;

    /**
     * Only stores the collaborators; no task is created or run here.
     */
    public BaseTaskFactoryImpl(PeristanceModuleType persistenceModule, BallisticCalculator ballisticCalculator, LibConverterType converter, UpdateManager updateManager, BallisticResultInterpreter ballisticResultInterpreter, FactoryType proxyFactory) {
        this.persistenceModule = persistenceModule;
        this.updateManager = updateManager;
        this.ballisticCalculator = ballisticCalculator;
        this.ballisticLibraryConverter = converter;
        this.ballisticResultInterpreter = ballisticResultInterpreter;
        this.proxyFactory = proxyFactory;
    }

    /*
    APPLICATION LIFECYCLE
     */

    @Override
    public ManagedAsyncTask<Void, BaseConfiguration> createLoadCurrentConfigurationTask() {
        return new ManagedAsyncTask<Void, BaseConfiguration>() {
            @Override
            protected AsyncTaskResult<BaseConfiguration> doInBackground(Void... params) {
                // There is no try/catch in this task, so a repository exception leaves
                // doInBackground instead of becoming an AsyncTaskError; the same holds for the
                // other load tasks.
                BaseConfiguration configuration = persistenceModule.getConfigurationRepository().getCurrentConfiguration();
                return new AsyncTaskResult<BaseConfiguration>(configuration);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<AmmunitionManufacturer>> readAmmunitionManufacturersTask() {
        return new ManagedAsyncTask<Void, List<AmmunitionManufacturer>>() {
            @Override
            protected AsyncTaskResult<List<AmmunitionManufacturer>> doInBackground(Void... params) {
                // Passes true to readAll, as the ammunition and rifle scope loads do, while the
                // single-manufacturer read passes false.
                List<AmmunitionManufacturer> ammunitionManufacturers = persistenceModule.getAmmunitionManufacturerRepository().readAll(true);
                return new AsyncTaskResult<>(ammunitionManufacturers);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, AmmunitionManufacturer> readAmmunitionManufacturerTask(final String manufacturerName) {

        return new ManagedAsyncTask<Void, AmmunitionManufacturer>() {
            @Override
            protected AsyncTaskResult<AmmunitionManufacturer> doInBackground(Void... params) {
                // manufacturerName is captured when the factory method is called and used only
                // when the task runs.
                AmmunitionManufacturer ammunitionManufacturer = persistenceModule.getAmmunitionManufacturerRepository().read(manufacturerName, false);
                return new AsyncTaskResult<>(ammunitionManufacturer);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<Ammunition>> getAmmunitionsTask() {
        return new ManagedAsyncTask<Void, List<Ammunition>>() {
            @Override
            protected AsyncTaskResult<List<Ammunition>> doInBackground(Void... params) {
                List<Ammunition> ammunitions = persistenceModule.getAmmunitionRepository().readAll(true);
                return new AsyncTaskResult<>(ammunitions);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<Ammunition>> getAmmunitionsTask(final String caliberName, final String manufacturerName) {

        return new ManagedAsyncTask<Void, List<Ammunition>>() {
            @Override
            protected AsyncTaskResult<List<Ammunition>> doInBackground(Void... params) {
                // Both filter arguments go straight to the repository query; whatever list it
                // returns is wrapped unchanged.
                List<Ammunition> ammunitions = persistenceModule.getAmmunitionRepository().readWithCaliberName(caliberName, manufacturerName, true);
                return new AsyncTaskResult<>(ammunitions);
            }
        };
    }

    /*
    RIFLE SCOPES
     */

    /**
     * Factory method to create tasks to read all RifleScopes from the repository.
     */
    @Override
    public ManagedAsyncTask<Void, List<RifleScope>> createLoadRifleScopesTask() {

        return new ManagedAsyncTask<Void, List<RifleScope>>() {

            @Override
            protected AsyncTaskResult<List<RifleScope>> doInBackground(Void... params) {
                List<RifleScope> rifleScopes = persistenceModule.getRifleScopeRepository().readAll(true);
                return new AsyncTaskResult<>(rifleScopes);
            }
        };
    }

    /**
     * Factory method to create the task for calculating the ballistic coefficient.
     *
     * @deprecated Use CalculateBallisticCoefficient from application module instead.
     */
    @Override
    @Deprecated
    @kotlin.Deprecated(message = "Use CalculateBallisticCoefficient from application module instead.")
    public ManagedAsyncTask<Void, BigDecimal> createCalculateBallisticCoefficientTask(final ConfigurationProxy configurationProxy,
                                                                                      final BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy,
                                                                                      final double humidityPercentage) {

        // The task picks one of four calculator methods from two flags and accepts the result only
        // if the library reports no error and the value passes the ballistic coefficient range
        // check.
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {

                DoubleResult doubleResult;

                try {
                    // Two separate conversions are needed: the InputModel takes configuration,
                    // calculation input and humidity, while the BCModel is built from the
                    // calculation input alone.
                    InputModel inputModel = ballisticLibraryConverter.convertForBallisticCofficientCalculation(configurationProxy, ballisticCoefficientCalculationInputProxy, humidityPercentage);
                    BCModel bcModel = ballisticLibraryConverter.convertToBCModel(ballisticCoefficientCalculationInputProxy);
                    // Chooses the with-elevation variant of the calculator call for whichever drag
                    // model is selected below.
                    boolean calculateOnFixedElevation = ballisticCoefficientCalculationInputProxy.getBallisticCoefficientCalculationInput().shouldCalculateWithElevation();

                    // The G7 flag and the elevation flag together give four cases, for example G7
                    // set and elevation not set leads to calculateBCForG7.
                    if (configurationProxy.getConfiguration().shouldCalculateWithG7()) {
                        if (calculateOnFixedElevation) {
                            doubleResult = ballisticCalculator.calculateBCWithElevationForG7(inputModel, bcModel);
                        } else {
                            doubleResult = ballisticCalculator.calculateBCForG7(inputModel, bcModel);
                        }
                    } else {
                        if (calculateOnFixedElevation) {
                            doubleResult = ballisticCalculator.calculateBCWithElevationForG1(inputModel, bcModel);
                        } else {
                            doubleResult = ballisticCalculator.calculateBCForG1(inputModel, bcModel);
                        }
                    }

                    BigDecimalMeasurementValueConfiguration ballisticCoefficientMeasurementValueConfiguration = MeasurementValueConfigurations.BALLISTIC_COEFFICIENT;
                    // BigDecimal.valueOf throws NumberFormatException for NaN or infinity, so such
                    // a value skips the checks below and ends in the catch with code -1.
                    BigDecimal ballisticCoefficient = BigDecimal.valueOf(doubleResult.getValue());
                    ErrorCode errorCode = doubleResult.getErrorCode();

                    // Both conditions must hold; a value the library returns with ErrorCode.NONE
                    // but outside the configured range still yields an error, carrying NONE's code
                    // value.
                    if (errorCode == ErrorCode.NONE && ballisticCoefficientMeasurementValueConfiguration.isValid(ballisticCoefficient)) {
                        // calculates the ballistic coefficient successful
                        return new AsyncTaskResult<>(ballisticCoefficient);
                    } else {
                        // error while calculation
                        AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                        result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating ballistic coefficient: " + errorCode.toString()));
                        Log.d(TAG, "Error in ballistic library while calculating ballistic coefficient: " + errorCode.toString());
                        return result;
                    }
                } catch (Exception ex) {
                    Log.e(this, "Could not calculate ballistic coefficient!", ex);
                    // Any exception from conversion or calculation becomes an error with code -1
                    // and no message, after the exception is logged.
                    return new AsyncTaskResult<>(new AsyncTaskError(-1, null));
                }
            }
        };
    }

    /**
     * Factory method to create the task for calculating the zero range.
     */
    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeTask(final ConfigurationProxy configurationProxy) {
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {

                // The converter receives null for the zero-range proxy here, whereas the elevation
                // task passes its ZeroRangeProxy argument.
                ZeroRangeProxy ballisticCoefficientCalculationInputProxy = null;


                try {

                    // Interval output mode is requested, as in the elevation task.
                    InputModel inputModel = ballisticLibraryConverter.convert(configurationProxy, ballisticCoefficientCalculationInputProxy, OutputMode.INTERVAL);

                    DoubleResult doubleResult;

                    if (configurationProxy.getConfiguration().shouldCalculateWithG7()) {
                        doubleResult = ballisticCalculator.calculateGEEForG7(inputModel);
                    } else {
                        doubleResult = ballisticCalculator.calculateGEEForG1(inputModel);
                    }

                    ErrorCode errorCode = doubleResult.getErrorCode();

                    // NaN is checked before BigDecimal.valueOf so that it is reported with the
                    // library's error code instead of throwing; an infinite value passes this
                    // check, throws in valueOf and ends in the catch with
                    // ERROR_CODE_EXCEPTION_OCCURRED.
                    if (errorCode != ErrorCode.NONE || Double.isNaN(doubleResult.getValue())) {
                        // error while calculation
                        AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                        result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating GEE: " + errorCode.toString()));
                        Log.d(TAG, "Error Code while calculating GEE: " + errorCode.toString());
                        return result;
                    } else {
                        BigDecimal returnValue = BigDecimal.valueOf(doubleResult.getValue());
                        return new AsyncTaskResult<>(returnValue);
                    }
                } catch (Exception e) {
                    // Unlike the ballistic coefficient task, exceptions here produce the
                    // interface's exception error code and a message.
                    AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                    result.setError(new AsyncTaskError(ERROR_CODE_EXCEPTION_OCCURRED, "Can't calculate GEE."));
                    Log.e(TAG, "Can't calculate GEE", e);
                    return result;
                }
            }
        };
    }

    /**
     * Factory method to create the task for calculating e.g. the elevation.
     */
    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateElevationTask(final ConfigurationProxy configurationProxy,
                                                                           final ZeroRangeProxy zeroRangeProxy) {

        return new ManagedAsyncTask<Void, BigDecimal>() {

            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {
                CalculationResult calculationResult;

                // This task has no try/catch, so exceptions from conversion, calculation or unit
                // conversion are not turned into an AsyncTaskError.
                InputModel inputModel = ballisticLibraryConverter.convert(configurationProxy, zeroRangeProxy, OutputMode.INTERVAL);

                if (configurationProxy.getConfiguration().shouldCalculateWithG7()) {
                    calculationResult = ballisticCalculator.calculateG7(inputModel);
                } else {
                    calculationResult = ballisticCalculator.calculateG1(inputModel);
                }

                ErrorCode errorCode = calculationResult.getErrorCode();

                // Only the error code decides success here; the value itself is not range-checked.
                if (errorCode == ErrorCode.NONE) {

                    List<CalculationItem> calculationItemList = calculationResult.getCalculationItems();
                    // The value stays 0 when the item list is null or no item reaches distance
                    // 100.
                    double elevationValue = 0d;


                    if (calculationItemList != null) {
                        // use the first calculationItem at a distance of at least 100
                        for (CalculationItem calculationItem : calculationItemList) {

                            // The loop takes the first item in list order with distance at least
                            // 100, for example items at 50, 100 and 150 give the value of the 100
                            // item; items at 25 and 75 leave 0.
                            if (calculationItem.getDistance() >= 100) {
                                elevationValue = calculationItem.getSyReal_();
                                break;
                            }
                        }
                    }

                    Log.d("Elevation", "Elevation: " + elevationValue);

                    // The raw getSyReal_ value is passed through the converter before it is
                    // returned, so the result is in the converter's output unit.
                    double returnValue = ballisticLibraryConverter.convertElevationUnit(elevationValue);

                    return new AsyncTaskResult<>(BigDecimal.valueOf(returnValue));
                } else {
                    // error while calculation
                    AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                    // The error carries the library's numeric code and its text, and is logged at
                    // debug level.
                    result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating elevation: " + errorCode.toString()));
                    Log.d(TAG, "Error in ballistic library while calculating elevation: " + errorCode.toString());
                    return result;
                }
            }
        };
    }

}
