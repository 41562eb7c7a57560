/*
 * Builds a display snapshot from a ConfigExpertModeState. from pairs each of the eight input
 * states with a localized label and its listener through MeasurementInputViewItem.from. It adds an
 * info text for elevation mode and copies the flags, error message and calculated result across
 * unchanged. Each new state needs a new call to from, because the item keeps the values taken at
 * build time.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * The fields are public final and are only set by the constructor.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeViewItem {

    public final MeasurementInputViewItem velocityPointOne;
    public final MeasurementInputViewItem velocityPointTwo;
    /**
     * Holds the item built from the state's relativeElevationOffset; from passes that item into
     * this position.
     */
    public final MeasurementInputViewItem elevation;
    public final MeasurementInputViewItem distanceVelocity;
    public final MeasurementInputViewItem distanceElevation;
    public final MeasurementInputViewItem airPressure;
    public final MeasurementInputViewItem temperature;
    public final MeasurementInputViewItem referenceBallisticCoefficient;
    /**
     * Present only while the state has elevation mode selected.
     */
    public final Optional<String> elevationInfoText;
    public final Optional<String> errorMessage;
    public final Optional<ConfigExpertModeResult> calculatedResult;
    public final boolean isConfirmationEnabled;
    public final boolean isElevationSelected;

    /**
     * Takes one listener per input in the same order as the state's fields, so a listener passed
     * in the wrong slot would report edits for a different input. The resourceProvider is used
     * only to look up the label strings.
     */
    public static ConfigExpertModeViewItem from(
            ConfigExpertModeState state,
            InputViewItem.Listener velocityPointOneInputViewItemListener,
            InputViewItem.Listener velocityPointTwoInputViewItemListener,
            InputViewItem.Listener relativeElevationOffsetViewItemListener,
            InputViewItem.Listener distanceVelocityInputViewItemListener,
            InputViewItem.Listener distanceElevationInputViewItemListener,
            InputViewItem.Listener airPressureInputViewItemListener,
            InputViewItem.Listener temperatureInputViewItemListener,
            InputViewItem.Listener referenceBallisticCoefficientInputViewItemListener,
            ResourceProvider resourceProvider) {


        final MeasurementInputViewItem velocityPointOne =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_ONE_LABEL),
                        state.velocityPointOne,
                        velocityPointOneInputViewItemListener
                );

        // Uses the same point-two label as relativeElevationOffset below. updateSource in the
        // state enables only one of the two inputs for a given mode.
        final MeasurementInputViewItem velocityPointTwo =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_POINT_TWO_LABEL),
                        state.velocityPointTwo,
                        velocityPointTwoInputViewItemListener
                );

        final MeasurementInputViewItem relativeElevationOffset =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_POINT_TWO_LABEL),
                        state.relativeElevationOffset,
                        relativeElevationOffsetViewItemListener
                );

        // Shares the distance label with distanceElevation, and likewise only the input for the
        // current mode is enabled.
        final MeasurementInputViewItem distanceVelocity =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_DISTANCE_LABEL),
                        state.distanceVelocity,
                        distanceVelocityInputViewItemListener
                );

        final MeasurementInputViewItem distanceElevation =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_DISTANCE_LABEL),
                        state.distanceElevation,
                        distanceElevationInputViewItemListener
                );

        final MeasurementInputViewItem airPressure =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_AIR_PRESSURE_LABEL),
                        state.airPressure,
                        airPressureInputViewItemListener
                );

        final MeasurementInputViewItem temperature =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_TEMPERATURE_LABEL),
                        state.temperature,
                        temperatureInputViewItemListener
                );

        // updateSource enables this input only in elevation mode, so its view item follows that
        // state.
        final MeasurementInputViewItem referenceBallisticCoefficient =
                MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_REFERENCE_BC_LABEL),
                        state.referenceBallisticCoefficient,
                        referenceBallisticCoefficientInputViewItemListener
                );

        // info text is only present while elevation mode is selected
        final Optional<String> elevationInfoText = Optional.from(
                () -> state.isElevationSelected,
                () -> resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_INFO_LABEL)
        );

        // The argument order must follow the public constructor: isConfirmationEnabled first, then
        // isElevationSelected, with relativeElevationOffset landing in the elevation field.
        return new ConfigExpertModeViewItem(
                state.isConfirmationEnabled,
                state.isElevationSelected,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                elevationInfoText,
                state.errorMessage,
                state.calculatedResult
        );
    }

    /**
     * The constructor is public, so callers outside from can build an item directly. They must
     * pass the flags first, in the order isConfirmationEnabled and then isElevationSelected,
     * because both are booleans and a swap would still compile.
     */
    public ConfigExpertModeViewItem(
            boolean isConfirmationEnabled,
            boolean isElevationSelected,
            MeasurementInputViewItem velocityPointOne,
            MeasurementInputViewItem velocityPointTwo,
            MeasurementInputViewItem elevation,
            MeasurementInputViewItem distanceVelocity,
            MeasurementInputViewItem distanceElevation,
            MeasurementInputViewItem airPressure,
            MeasurementInputViewItem temperature,
            MeasurementInputViewItem referenceBallisticCoefficient,
            Optional<String> elevationInfoText,
            Optional<String> errorMessage,
            Optional<ConfigExpertModeResult> calculatedResult) {

        this.isConfirmationEnabled = isConfirmationEnabled;
        this.velocityPointOne = velocityPointOne;
        this.velocityPointTwo = velocityPointTwo;
        this.elevation = elevation;
        this.distanceVelocity = distanceVelocity;
        this.distanceElevation = distanceElevation;
        this.airPressure = airPressure;
        this.temperature = temperature;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
        this.elevationInfoText = elevationInfoText;
        this.errorMessage = errorMessage;
        this.calculatedResult = calculatedResult;
        this.isElevationSelected = isElevationSelected;
    }

    /**
     * Puts each field on its own line with a ",\n" separator, and renders the nested input items
     * and optionals through their own toString.
     */
    @Override
    public String toString() {
        return "ConfigExpertModeViewItem{" +
                "isConfirmationEnabled=" + isConfirmationEnabled + ",\n" +
                "isElevationSelected=" + isElevationSelected + ",\n" +
                "velocityPointOne=" + velocityPointOne + ",\n" +
                "velocityPointTwo=" + velocityPointTwo + ",\n" +
                "elevation=" + elevation + ",\n" +
                "distanceVelocity=" + distanceVelocity + ",\n" +
                "distanceElevation=" + distanceElevation + ",\n" +
                "airPressure=" + airPressure + ",\n" +
                "temperature=" + temperature + ",\n" +
                "referenceBallisticCoefficient=" + referenceBallisticCoefficient + ",\n" +
                "elevationInfoText=" + elevationInfoText + ",\n" +
                "errorMessage=" + errorMessage + ",\n" +
                "calculatedResult=" + calculatedResult +
                "}";
    }

}
