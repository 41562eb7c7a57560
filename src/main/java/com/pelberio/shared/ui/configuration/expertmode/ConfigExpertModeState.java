/*
 * Holds the immutable state of the expert-mode configuration form: eight measurement inputs, an
 * optional error message, an optional calculated result, and two flags. Every method returns a new
 * instance built through the private constructor, so callers must keep the returned value. Start
 * from initial(). Then updateSource rebinds each input to a calculation input proxy, enables
 * either the velocity inputs or the elevation inputs based on the point-two type, and clears any
 * earlier result. setCalculatedResult, showErrorMessage and hideErrorMessage each replace one
 * field and copy the rest, and the resourceProvider is passed unchanged into each new state.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

/**
 * ConfigExpertModeViewItem.from reads the public final fields directly, so a field added here must
 * also be copied in every builder method below and mapped there.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeState {

    /**
     * Point one and the atmospheric inputs are rebound by updateSource but never passed through
     * enable, so updateSource does not disable them in either mode.
     */
    public final MeasurementInputState<BigDecimal> velocityPointOne;
    /**
     * Enabled only while the proxy's point-two type is VELOCITY.
     */
    public final MeasurementInputState<BigDecimal> velocityPointTwo;
    public final MeasurementInputState<BigDecimal> distanceVelocity;
    /**
     * Enabled only while the point-two type is ELEVATION, together with distanceElevation and
     * referenceBallisticCoefficient.
     */
    public final MeasurementInputState<BigDecimal> relativeElevationOffset;
    public final MeasurementInputState<BigDecimal> distanceElevation;
    public final MeasurementInputState<BigDecimal> airPressure;
    public final MeasurementInputState<BigDecimal> temperature;
    public final MeasurementInputState<BigDecimal> referenceBallisticCoefficient;
    /**
     * Empty until showErrorMessage is called. It is kept across updateSource and
     * setCalculatedResult, and only hideErrorMessage clears it.
     */
    public final Optional<String> errorMessage;
    /**
     * Reset to empty by each updateSource, so a result computed from older inputs is not kept once
     * the inputs change.
     */
    public final Optional<ConfigExpertModeResult> calculatedResult;
    /**
     * Mirrors isValid() of the proxy given to the last updateSource, and is false in the initial
     * state.
     */
    public final boolean isConfirmationEnabled;
    /**
     * True only for the ELEVATION type. If the type is neither ELEVATION nor VELOCITY, both mode
     * checks in updateSource are false and all four mode-specific inputs are disabled.
     */
    public final boolean isElevationSelected;

    /**
     * Empty in the initial state and filled with the latest proxy by updateSource.
     */
    private final Optional<BallisticCoefficientCalculationInputProxy> ballisticCoefficientCalculationInputProxy;

    private final ResourceProvider resourceProvider;

    /**
     * Both flags start false and every optional starts empty, so confirmation stays disabled until
     * a valid proxy arrives. The arguments follow the constructor's parameter order, with
     * relativeElevationOffset before distanceVelocity.
     */
    public static ConfigExpertModeState initial(ResourceProvider resourceProvider) {
        final MeasurementInputState<BigDecimal> velocityPointOne = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> velocityPointTwo = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> relativeElevationOffset = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> distanceVelocity = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> distanceElevation = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> airPressure = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> temperature = MeasurementInputState.initial(resourceProvider);
        final MeasurementInputState<BigDecimal> referenceBallisticCoefficient = MeasurementInputState.initial(resourceProvider);

        return new ConfigExpertModeState(
                false,
                false,
                Optional.empty(),
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                Optional.empty(),
                Optional.empty(),
                resourceProvider
        );
    }

    /**
     * The parameter order differs from the field order: the two flags and the proxy come first,
     * and relativeElevationOffset precedes distanceVelocity. Every call must use this order,
     * because the inputs share one type and a swap would still compile.
     */
    private ConfigExpertModeState(
            boolean isElevationSelected,
            boolean isConfirmationEnabled,
            Optional<BallisticCoefficientCalculationInputProxy> ballisticCoefficientCalculationInputProxy,
            MeasurementInputState<BigDecimal> velocityPointOne,
            MeasurementInputState<BigDecimal> velocityPointTwo,
            MeasurementInputState<BigDecimal> relativeElevationOffset,
            MeasurementInputState<BigDecimal> distanceVelocity,
            MeasurementInputState<BigDecimal> distanceElevation,
            MeasurementInputState<BigDecimal> airPressure,
            MeasurementInputState<BigDecimal> temperature,
            MeasurementInputState<BigDecimal> referenceBallisticCoefficient,
            Optional<String> errorMessage,
            Optional<ConfigExpertModeResult> calculatedResult,
            ResourceProvider resourceProvider
    ) {
        this.isElevationSelected = isElevationSelected;
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.ballisticCoefficientCalculationInputProxy = ballisticCoefficientCalculationInputProxy;
        this.velocityPointOne = velocityPointOne;
        this.velocityPointTwo = velocityPointTwo;
        this.relativeElevationOffset = relativeElevationOffset;
        this.distanceVelocity = distanceVelocity;
        this.distanceElevation = distanceElevation;
        this.airPressure = airPressure;
        this.temperature = temperature;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
        this.errorMessage = errorMessage;
        this.calculatedResult = calculatedResult;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Wraps the message with Optional.from and copies every other field, so any calculated result
     * stays visible beside the error.
     */
    public ConfigExpertModeState showErrorMessage(String errorMessage) {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                Optional.from(errorMessage),
                calculatedResult,
                resourceProvider
        );
    }

    /**
     * Only the error is cleared. The result, flags and inputs carry over unchanged.
     */
    public ConfigExpertModeState hideErrorMessage() {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                Optional.empty(),
                calculatedResult,
                resourceProvider
        );
    }

    /**
     * The inputs and confirmation flag are left as they are, and the next updateSource discards
     * this result again.
     */
    public ConfigExpertModeState setCalculatedResult(ConfigExpertModeResult calculatedResult) {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                errorMessage,
                Optional.from(calculatedResult),
                resourceProvider
        );
    }

    /**
     * Example: with a point-two type of ELEVATION, isElevation is true and isVelocity is false.
     * The offset, elevation distance and reference coefficient are enabled, the velocity point two
     * and its distance are disabled, and isElevationSelected becomes true. The type is read from
     * the proxy's calculation input twice, once per comparison.
     */
    public ConfigExpertModeState updateSource(BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {
        final boolean isElevation =
                (ballisticCoefficientCalculationInputProxy.getBallisticCoefficientCalculationInput().getMeasurementPointTwoType() == BallisticCoefficientMeasurementPointTwoType.ELEVATION);
        final boolean isVelocity =
                (ballisticCoefficientCalculationInputProxy.getBallisticCoefficientCalculationInput().getMeasurementPointTwoType() == BallisticCoefficientMeasurementPointTwoType.VELOCITY);
        // inputs of the unselected point-two mode are disabled; the previous result is dropped
        return new ConfigExpertModeState(
                isElevation,
                ballisticCoefficientCalculationInputProxy.isValid(),
                Optional.from(ballisticCoefficientCalculationInputProxy),
                velocityPointOne.updateSource(ballisticCoefficientCalculationInputProxy.getVelocityPointOne()),
                velocityPointTwo.updateSource(ballisticCoefficientCalculationInputProxy.getVelocityPointTwo()).enable(isVelocity),
                relativeElevationOffset.updateSource(ballisticCoefficientCalculationInputProxy.getRelativeElevationOffset()).enable(isElevation),
                distanceVelocity.updateSource(ballisticCoefficientCalculationInputProxy.getDistanceVelocity()).enable(isVelocity),
                distanceElevation.updateSource(ballisticCoefficientCalculationInputProxy.getDistanceElevation()).enable(isElevation),
                airPressure.updateSource(ballisticCoefficientCalculationInputProxy.getAirPressure()),
                temperature.updateSource(ballisticCoefficientCalculationInputProxy.getTemperature()),
                referenceBallisticCoefficient.updateSource(ballisticCoefficientCalculationInputProxy.getReferenceBallisticCoefficient()).enable(isElevation),
                errorMessage,
                Optional.empty(),
                resourceProvider
        );
    }
}
