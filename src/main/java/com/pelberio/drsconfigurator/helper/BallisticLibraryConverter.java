/*
 * Builds ballistic-library InputModel objects from a device configuration proxy for two uses, a
 * range table and a reticle preview, and converts an energy value by the user's measurement
 * system. Both builders first call the inherited convert with the proxy's zero range and INTERVAL
 * output mode. They then override the calculation range, the step and both adjustment factors. The
 * measurement system is loaded from the user settings on every call, so a changed setting applies
 * to the next model built.
 */
package com.pelberio.drsconfigurator.helper;

import androidx.annotation.NonNull;

import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.ballisticcore.unitconversion.UnitConverter;
import com.pelberio.drsconfigurator.business.measurementsystem.MeasurementSystemProxyFactory;
import com.pelberio.drsconfigurator.business.measurementsystem.proxies.deviceconfiguration.DeviceConfigurationProxy;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.shared.business.measurementsystem.MeasurementSystem;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;

import java.math.BigDecimal;

public class BallisticLibraryConverter extends BaseBallisticLibraryConverter<MeasurementSystemProxyFactory, DeviceConfiguration, MeasurementSystemProxyFactory> {
    /**
     * The same constant is set as both the vertical and the horizontal adjustment factor in every
     * model built here.
     */
    private static final double pixelDropFactor = 0.00081933;
    /**
     * Metric table range: 1024 m split into 16 m steps gives 64 intervals.
     */
    private static final double calculationMaximumDistanceMeters = 1024;
    /**
     * Derived once at class load from the meter constants through METER_TO_YARDS, so changing a
     * meter constant also changes its non-metric counterpart.
     */
    private static final double calculationMaximumDistanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(BigDecimal.valueOf(calculationMaximumDistanceMeters)).doubleValue();
    private static final double calculationStepMeters = 16;
    private static final double calculationStepYards = MeasurementValueConverters.METER_TO_YARDS.convert(BigDecimal.valueOf(calculationStepMeters)).doubleValue();

    /**
     * Used only by getEnergy.
     */
    private UnitConverter unitConverter;

    public BallisticLibraryConverter(MeasurementSystemProxyFactory factory, UserSettingsManager userSettingsManager, UnitConverter unitConverter) {
        super(factory, userSettingsManager);
        this.unitConverter = unitConverter;
    }

    /**
     * Builds the model for the range table, choosing range and step itself and leaving the shot
     * distance as convert set it.
     */
    public InputModel convertForTableCalculation(DeviceConfigurationProxy proxy) {
        // The table calculation always uses the interval output mode.
        @NonNull InputModel inputModel = this.convert(proxy, proxy.getZeroRangeProxy(), OutputMode.INTERVAL);
        double maxDistance;
        double distanceBetweenMeasuringPoints;
        // Metric uses the meter pair, and any other MeasurementSystem value takes the yard-derived
        // pair.
        if (userSettingsManager.load().getMeasurementSystem() == MeasurementSystem.METRIC) {
            maxDistance = calculationMaximumDistanceMeters;
            distanceBetweenMeasuringPoints = calculationStepMeters;
        } else {
            // non-metric systems use the same range expressed in yards
            maxDistance = calculationMaximumDistanceYards;
            distanceBetweenMeasuringPoints = calculationStepYards;
        }
        inputModel.setMaximumDistanceOfCalculation(maxDistance);
        inputModel.setDistanceBetweenMeasuringPoints(distanceBetweenMeasuringPoints);
        inputModel.setAdjustmentFactor(pixelDropFactor);
        inputModel.setHorizontalAdjustmentFactor(pixelDropFactor);
        return inputModel;
    }

    /**
     * Returns the argument unchanged for metric users; otherwise it returns
     * unitConverter.footPoundToJoule applied to the argument.
     */
    public double getEnergy(double energyJouleValue){
        double returnValue = energyJouleValue;

        if (userSettingsManager.load().getMeasurementSystem() != MeasurementSystem.METRIC) {
            // non-metric energy values are given in foot pounds
            returnValue = unitConverter.footPoundToJoule(energyJouleValue);
        }

        return returnValue;
    }

    /**
     * The caller's step and maxDistance are set as given, with no measurement-system check or unit
     * conversion, unlike the table builder.
     */
    public InputModel convertForReticlePreview(DeviceConfigurationProxy proxy, double step, double maxDistance) {
        ZeroRangeProxy zeroRangeProxy = proxy.getZeroRangeProxy();
        @NonNull InputModel inputModel = this.convert(proxy, zeroRangeProxy, OutputMode.INTERVAL);
        inputModel.setMaximumDistanceOfCalculation(maxDistance);
        MeasurementValueWrapper<BigDecimal> shotDistance = zeroRangeProxy.getDistance();
        //calculation takes the shot distance
        if (shotDistance != null) {
            inputModel.setShotDistance((shotDistance.getValue().doubleValue()));
        }
        inputModel.setDistanceBetweenMeasuringPoints(step);
        inputModel.setAdjustmentFactor(pixelDropFactor);
        inputModel.setHorizontalAdjustmentFactor(pixelDropFactor);
        return inputModel;
    }
}
