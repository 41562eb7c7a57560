/*
 * Runs the zero-range screen. It edits the zero range and GEE setting of the configuration through
 * a shared configuration proxy, and runs two background tasks through the AsyncTaskManager. With
 * GEE on, a task computes the zero range and writes it into the configuration. With GEE off, the
 * user edits the value, and each accepted value starts an elevation task whose result may become a
 * hint. Each change is reported to the parent, and the constructor's listener registrations must
 * be undone with onDestroy.
 */
package com.pelberio.shared.ui.configuration.zerorange;

import android.util.Log;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.menu.ConfigurationConfirmPresenter;
import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.input.MeasurementInputValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigZeroRangePresenter extends ConfigurationConfirmPresenter<BaseConfigurationProxy> implements ConfigZeroRangeContract.Presenter, ConfirmPresenter {

    private static final String TAG = ConfigZeroRangePresenter.class.getSimpleName();

    private ConfigZeroRangeContract.View view;
    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;
    private AsyncTaskManager asyncTaskManager;
    private BaseTaskFactory taskFactory;
    /**
     * Same object as the proxy passed to super, held with the ConfigurationProxy type used
     * throughout this class.
     */
    private ConfigurationProxy<BaseConfiguration> configurationProxy;
    /**
     * Creates ZeroRangeProxy instances over the configuration's zero-range settings on demand.
     */
    private BaseMeasurementSystemProxyFactory proxyFactory;
    private ResourceProvider resourceProvider;
    private BaseUserSettingsManager userSettingsManager;

    public ConfigZeroRangePresenter(ConfigZeroRangeContract.View view, OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener, AsyncTaskManager asyncTaskManager,
                                    BaseTaskFactory taskFactory, ResourceProvider resourceProvider, BaseUserSettingsManager userSettingsManager,
                                    BaseConfigurationProxy ballisticConfigurationProxy, ConfigurationRepository ballisticConfigurationRepository,
                                    ConfigurationObserverRegistry configurationObserverRegistry,
                                    BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        super(ballisticConfigurationProxy, ballisticConfigurationRepository, configurationObserverRegistry);
        this.view = view;
        this.onBallisticConfigurationChangedListener = onBallisticConfigurationChangedListener;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.proxyFactory = measurementSystemProxyFactory;
        this.configurationProxy = ballisticConfigurationProxy;
        this.resourceProvider = resourceProvider;
        this.userSettingsManager = userSettingsManager;
        // The two listener field initializers run before this constructor body, so both are
        // non-null when registered.
        asyncTaskManager.registerListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListener);
        asyncTaskManager.registerListener("TASK_KEY_ELEVATION_CALCULATE", asyncTaskListenerElevation);
    }

    /**
     * Receives the GEE zero range task and shows the loading indicator while it runs.
     */
    private AsyncTaskListener<BigDecimal> asyncTaskListener = new AsyncTaskListener<BigDecimal>() {
        @Override
        public void onStarted(AsyncTaskKey asyncTaskKey) {
            view.showLoadingIndicator();
        }

        @Override
        public void onProgressUpdate(AsyncTaskKey asyncTaskKey, AsyncTaskProgress<BigDecimal> asyncTaskProgress) {
            // nothing to do.
        }

        @Override
        public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<BigDecimal> asyncTaskResult) {
            view.hideLoadingIndicator();
            // A null result is ignored once the indicator is hidden.
            if (asyncTaskResult == null) {
                return;
            }
            if (asyncTaskResult.getError() != null) {
                Log.d(TAG, asyncTaskResult.getError().getErrorMessage());
                // On failure GEE is switched off in both the configuration and the switch, which
                // re-enables manual input before the error dialog appears.
                onGEEClicked(false);
                view.checkGeeSwitch(false);
                view.showErrorDialog(R.string.PRODUCT_CONFIGURATION_GEE_ERROR_MESSAGE, R.string.ALERT_TITLE_GEE_CALCULATION );
            } else {
                BigDecimal data = asyncTaskResult.getData();
                if (data != null) {
                    // The computed value replaces the zero range, the parent is notified, and the
                    // field shows the proxy's formatted string.
                    configurationProxy.getZeroRange().setValue(data);
                    onBallisticConfigurationChangedListener.ballisticConfigurationChanged(configurationProxy.getConfiguration(), BaseConfigurationObserverKey.ZERO_RANGE);
                    view.setZeroRange(configurationProxy.getZeroRange().getStringValue());
                }
            }
        }
    };

    /**
     * The elevation task runs without a loading indicator, so only onFinished is handled.
     */
    private AsyncTaskListener<BigDecimal> asyncTaskListenerElevation = new SimpleAsyncTaskListener<BigDecimal>() {
        @Override
        public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<BigDecimal> asyncTaskResult) {
            if (asyncTaskResult != null) {
                if (asyncTaskResult.getError() != null) {
                    Log.d(TAG, asyncTaskResult.getError().getErrorMessage());
                } else {
                    BigDecimal data = asyncTaskResult.getData();
                    if (data != null) {
                        // Uses the default locale, one decimal, half-up rounding; for example
                        // 3.456 becomes "3.5", or "3,5" where comma is the decimal mark.
                        String formatValue = String.format("%.1f", data);
                        createHint(formatValue);
                    }
                }
            }
        }
    };

    private void createHint(String formatValue) {
        // The default distance of the zero-range settings sets the threshold for showing the hint.
        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());

        // if the given value is greater than the default distance -> show message
        if (((BigDecimal) configurationProxy.getZeroRange().getValue()).doubleValue() <= ((BigDecimal) zeroRangeProxy.getDistance().getDefaultValue()).doubleValue()) {
            view.hideHintResult();
        } else {
            String template = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_ZERO_RANGE_INFO_TEXT);
            String defaultDistanceStr = String.valueOf(zeroRangeProxy.getDistance().getDefaultValue()) + " " + zeroRangeProxy.getDistance().getUnit();
            String elevationStr = formatValue + " " + resourceProvider.getString(getElevationUnit().getResourceKey());
            String zeroRangeStr = configurationProxy.getZeroRange().getStringValue() + " " + zeroRangeProxy.getDistance().getUnit();
            // The template receives zero range, elevation and default distance in that order, each
            // followed by its unit text.
            String hint = String.format(template, zeroRangeStr, elevationStr, defaultDistanceStr);
            view.showHintResult(hint);
        }
    }

    /**
     * Imperial users get inches; every other measurement system gets centimeters.
     */
    private MeasurementSystemConstants.Units getElevationUnit() {
        MeasurementSystem measurementSystem = userSettingsManager.getCurrentMeasurementSystem();
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            return MeasurementSystemConstants.Units.INCH;
        } else {
            return MeasurementSystemConstants.Units.CENTIMETER;
        }
    }

    @Override
    public void onGEEClicked(boolean isActivated) {
        // A ZeroRangeProxy over the current settings takes the new flag, and the settings it
        // returns are written back into the configuration.
        ZeroRangeProxy copyProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
        copyProxy.setIdentifyMRD(isActivated);
        configurationProxy.getConfiguration().setZeroRangeSettings(copyProxy.getZeroRangeSettings());
        onBallisticConfigurationChangedListener.ballisticConfigurationChanged(configurationProxy.getConfiguration(), BaseConfigurationObserverKey.ZERO_RANGE);
        // On: input is locked while the zero range is computed. Off: input is unlocked, shows the
        // stored zero range, and any pending computation is canceled.
        if (isActivated) {
            view.enableZeroRange(false);
            calculateZeroRange();
        } else {
            view.enableZeroRange(true);
            view.setZeroRange(configurationProxy.getZeroRange().getStringValue());
            asyncTaskManager.cancelAsyncTask(new AsyncTaskKey("TASK_KEY_ZERO_RANGE_CALCULATE"));
        }
    }

    private void calculateZeroRange() {
        // Nothing starts for an invalid configuration.
        boolean valid = configurationProxy.isValid();
        if (valid) {
            ManagedAsyncTask asyncTask = taskFactory.createCalculateZeroRangeTask(configurationProxy);
            // Uses the key asyncTaskListener was registered under, so that listener receives this
            // run.
            asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_ZERO_RANGE_CALCULATE"), false, asyncTask);
        }
    }

    @Override
    public void onGEEInfoClicked() {
        view.showGEEInfo();
    }

    @Override
    public void initializeValues() {
        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
        // The switch state comes from getIdentifyMRD of the zero-range settings.
        view.initializeValues(configurationProxy.getZeroRange().getStringValue(), zeroRangeProxy.getDistance().getUnit(), zeroRangeProxy.getIdentifyMRD());
    }

    @Override
    public void setUnits() {
        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
        view.showUnits(zeroRangeProxy.getDistance().getUnit());
    }

    @Override
    public void setInputValidator(MeasurementInputValidator measurementInputValidator) {
        ZeroRangeProxy copyProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
        // The validator checks input against the distance measurement of the zero-range settings.
        // Each accepted value is written to the configuration, reported to the parent, and
        // followed by a new elevation calculation.
        measurementInputValidator.bind(copyProxy.getDistance(), resourceProvider, new MeasurementInputValidator.InputListener(){
            @Override
            public void onValueUpdated(String value) {
                configurationProxy.getZeroRange().setStringValue(value);
                onBallisticConfigurationChangedListener.ballisticConfigurationChanged(configurationProxy.getConfiguration(), BaseConfigurationObserverKey.ZERO_RANGE);
                calculateElevation();
            }
        });
    }

    @Override
    public void calculateElevation() {
        boolean valid = configurationProxy.isValid();
        if (valid) {
            ManagedAsyncTask asyncTask = taskFactory.createCalculateElevationTask(configurationProxy, null);
            // Uses the elevation key, so the result goes to asyncTaskListenerElevation, which
            // builds the hint.
            asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_ELEVATION_CALCULATE"), false, asyncTask);
        }
    }

    @Override
    public void onDestroy() {
        // After this, results of either task no longer reach the view.
        asyncTaskManager.unregisterListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListener);
        asyncTaskManager.unregisterListener("TASK_KEY_ELEVATION_CALCULATE", asyncTaskListenerElevation);
    }

    @Override
    public void onMenuConfirmClicked() {
        // Confirmation is handled by the base class, tagged with the ZERO_RANGE key.
        super.onMenuConfirmClicked(BaseConfigurationObserverKey.ZERO_RANGE);
    }
}
