package com.pelberio.shared.helper;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.ballisticcore.BCModel;
import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.ballisticcore.UnitSystem;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use calculation input model extension in application module instead.")
public class BaseBallisticLibraryConverter<FactoryType extends BaseMeasurementSystemProxyFactory,
        Configuration extends BaseConfiguration,
        MeasurementSystemProxyFactory extends BaseMeasurementSystemProxyFactory>
{
    private static String TAG = BaseBallisticLibraryConverter.class.getSimpleName();

    protected FactoryType proxyFactory;
    protected BaseUserSettingsManager userSettingsManager;

    public BaseBallisticLibraryConverter(FactoryType proxyFactory,
                                         BaseUserSettingsManager userSettingsManager)
    {
        this.proxyFactory = proxyFactory;
        this.userSettingsManager = userSettingsManager;
    }

    /**
     * Converts a riflescope with configuration (sight height, ammunition, velocity etc.) into a {@link InputModel} for the ballistic calculation library
     *
     * @param ballisticConfigurationProxy a proxy providing the model's configuration
     * @param zeroRangeProxy overridden zero range (will default to configuration's zero range if null)
     * @param outputMode the output mode of the calculation
     * @return the {@link InputModel}
     */
    public InputModel convert(ConfigurationProxy<Configuration> ballisticConfigurationProxy,
                              ZeroRangeProxy zeroRangeProxy,
                              OutputMode outputMode)
    {
        ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(ballisticConfigurationProxy.getConfiguration().getExternalConditions());

        return convert(ballisticConfigurationProxy,
                zeroRangeProxy != null? getDefaultZeroRange(ballisticConfigurationProxy, zeroRangeProxy):
                        getDefaultZeroRange(ballisticConfigurationProxy, null),
                externalConditionsProxy.getHumidityPercentage().getValue().doubleValue(),
                externalConditionsProxy.getAirPressure().getValue().doubleValue(),
                externalConditionsProxy.getTemperature().getValue().doubleValue(),
                outputMode);
    }

    /**
     * Converts a riflescope with configuration (sight height, ammunition, velocity etc.) into a {@link InputModel} for the ballistic calculation library
     *
     * @param ballisticConfigurationProxy  a proxy providing the model's configuration
     * @param zeroRangeSettings        override zero range (will default to configuration zero range if null)
     * @param humidityPercentage       the humidity percentage, providing a reference point for how humid the air is.
     * @param airPressure              the air pressure at the current location
     * @param temperature              the temperature at the current location
     * @return the {@link InputModel}
     */
    public InputModel convert(ConfigurationProxy<Configuration> ballisticConfigurationProxy, ZeroRangeProxy zeroRangeSettings,
                              double humidityPercentage, double airPressure, double temperature)
    {
        return convert(ballisticConfigurationProxy,
                getDefaultZeroRange(ballisticConfigurationProxy, zeroRangeSettings),
                humidityPercentage,
                airPressure,
                temperature,
                OutputMode.INTERVAL

        );
    }

    protected InputModel convert(ConfigurationProxy<Configuration> proxy, double zeroDistance, double humidityPercentage, double airPressure,
            double temperature, OutputMode outputMode) {
        Configuration currentConfiguration = proxy.getConfiguration();

        AmmunitionProxy<?> ammunition = proxyFactory.createProxy(currentConfiguration.getSelectedAmmunition());

        double sightHeight = convertSightHeightUnit(proxyFactory.createProxy(currentConfiguration.getRifleScopeMount()).getSightHeight().getValue().doubleValue());

        UnitSystem unitSystem = userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                UnitSystem.IMPERIAL :
                UnitSystem.METRIC;

        InputModel inputModel = new InputModel(
                zeroDistance,
                ammunition.getMuzzleVelocity().getValue().doubleValue(),
                ammunition.getBulletWeight().getValue().doubleValue(),
                ammunition.getBallisticCoefficientForCalculationModel(proxy.getConfiguration().getCalculationModel()).getValue().doubleValue(),
                sightHeight,
                0,
                unitSystem,
                outputMode
        );

        inputModel.setAirHumidity(humidityPercentage);
        inputModel.setAirPressure(airPressure);
        inputModel.setTemperature(temperature);
        inputModel.setDistanceBetweenMeasuringPoints(25d);

        inputModel.setMaximumDistanceOfCalculation(2000d);

        return inputModel;
    }

    /**
     * Converts a riflescope into a {@link InputModel} for the zero range calculation of the ballistic calculation library.
     *
     * @param proxy                    a proxy for the current configuration
     * @param zeroRangeSettings        overridden zero range (will default to configuration's zero range if null)
     * @param terrainAngle             the angle of the terrain between the distance starting point and the end point of the
     *                                 zero range calculation
     * @param zoomRangeTo              the magnification the riflescope is zoomed to
     * @param zoomFactor               the zoom factor of the current riflescope; zoomRangeTo / zoomFactor is used as zoom,
     *                                 at least 1
     * @param humidityPercentage       the humidity percentage, providing a reference point for how humid the air is.
     * @param airPressure              the air pressure at the current location
     * @param temperature              the temperature at the current location
     * @return the {@link InputModel}
     */
    public InputModel convertForZeroRangeCalculation(ConfigurationProxy<Configuration> proxy,
                                                     ZeroRangeProxy zeroRangeSettings,
                                                     double terrainAngle, double zoomRangeTo, double zoomFactor, double humidityPercentage,
                                                     double airPressure, double temperature)
    {
        InputModel inputModel = convert(proxy, getDefaultZeroRange(proxy, zeroRangeSettings),
                humidityPercentage,
                airPressure,
                temperature,
                OutputMode.INTERVAL
        );

        if (zeroRangeSettings != null) {
            inputModel.setHorizontalZeroRangeDistance(zeroRangeSettings.getDistance().getValue().doubleValue());

            inputModel.setTerrainAngle(terrainAngle);

            double zoom = zoomRangeTo / zoomFactor;

            if (zoom < 1) {
                Log.e(TAG, "unable to set Ballistic InpuModel Zoom to " + zoom);
                zoom = 1;
            }

            inputModel.setZoomFactor(zoom);
        }

        return inputModel;
    }

    /**
     * Converts a riflescope into a {@link InputModel} for the ballistic coefficient calculation of the ballistic calculation library.
     *
     * Air pressure and temperature are taken from the calculation input, no distance between measuring points is set.
     *
     * @param ballisticConfigurationProxy a proxy for the current configuration
     * @param ballisticCoefficientCalculationInputProxy Calculation input for ballistic coefficient, containing ambient conditions and rifle data.
     * @param humidityPercentage the humidity percentage, providing a reference point for how humid the air is.
     * @return the {@link InputModel}
     */
    public InputModel convertForBallisticCofficientCalculation(ConfigurationProxy<Configuration> ballisticConfigurationProxy,
                                                               BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy,
                                                               double humidityPercentage)
    {
        InputModel inputModel = convert(ballisticConfigurationProxy, null, humidityPercentage, 0, 0);

        inputModel.setAirPressure(ballisticCoefficientCalculationInputProxy.getAirPressure().getValue().doubleValue());
        inputModel.setTemperature(ballisticCoefficientCalculationInputProxy.getTemperature().getValue().doubleValue());

        inputModel.setBallisticCoefficient(0.7);
        inputModel.setDistanceBetweenMeasuringPoints(null);

        return inputModel;
    }

    public BCModel convertToBCModel(BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {

        BCModel bcModel = new BCModel(
                ballisticCoefficientCalculationInputProxy.getVelocityPointOne().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getVelocityPointTwo().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getRelativeElevationOffset().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getReferenceBallisticCoefficient().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getDistance().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getAirPressure().getValue().doubleValue(),
                ballisticCoefficientCalculationInputProxy.getTemperature().getValue().doubleValue(),
                userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                        UnitSystem.IMPERIAL :
                        UnitSystem.METRIC

        );

        return bcModel;
    }

    public double convertElevationUnit(double elevation) {
        return elevation * (userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL? 36d: 100d);
    }

    protected double convertSightHeightUnit(double sightHeight) {
        return DataHelper.round(userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.METRIC? sightHeight / 100: sightHeight, 3);
    }

    protected double getDefaultZeroRange(ConfigurationProxy<Configuration> ballisticConfigurationProxy, ZeroRangeProxy zeroRangeProxy) {
        if (zeroRangeProxy == null) {
            return ballisticConfigurationProxy.getZeroRange().getValue().doubleValue();
        }
        return zeroRangeProxy.getDistance().getValue().doubleValue();
    }
}
