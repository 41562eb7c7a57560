/*
 * Immutable state for a pair of measurement values that share one displayed error. It holds
 * enabled and editable flags, a flag choosing which value's error is active, and an error text and
 * wrapper for each value. initial starts enabled, with the given editability, the second value's
 * error selected and nothing else set. updateSource recomputes both error texts from new wrappers,
 * validateValueOne and validateValueTwo switch which error getActiveErrorText returns, and enable
 * changes only its flag; every method returns a new instance.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class TwoValueMeasurementInputState<ValueType> {

    public final boolean isEnabled;
    public final boolean isEditable;
    /**
     * True selects the first value's error text and false the second's; it starts false.
     */
    public final boolean isValueOneValidationActive;
    public final Optional<String> valueOneErrorText;
    public final Optional<String> valueTwoErrorText;
    public final Optional<MeasurementValueWrapper<ValueType>> valueOneWrapper;
    public final Optional<MeasurementValueWrapper<ValueType>> valueTwoWrapper;
    private final ResourceProvider resourceProvider;

    public static <ValueType> TwoValueMeasurementInputState<ValueType> initial(
            final boolean isEditable,
            final ResourceProvider resourceProvider
    ) {
        return new TwoValueMeasurementInputState<>(
                true,
                isEditable,
                false,
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                resourceProvider
        );
    }

    private TwoValueMeasurementInputState(
            final boolean isEnabled,
            final boolean isEditable,
            final boolean isValueOneValidationActive,
            final Optional<String> valueOneErrorText,
            final Optional<String> valueTwoErrorText,
            final Optional<MeasurementValueWrapper<ValueType>> valueOneWrapper,
            final Optional<MeasurementValueWrapper<ValueType>> valueTwoWrapper,
            final ResourceProvider resourceProvider
    ) {
        this.isEnabled = isEnabled;
        this.isEditable = isEditable;
        this.isValueOneValidationActive = isValueOneValidationActive;
        this.valueOneErrorText = valueOneErrorText;
        this.valueTwoErrorText = valueTwoErrorText;
        this.valueOneWrapper = valueOneWrapper;
        this.valueTwoWrapper = valueTwoWrapper;
        this.resourceProvider = resourceProvider;
    }

    public Optional<String> getActiveErrorText() {
        // Only one error is reported at a time: with the first value invalid and the second valid,
        // a false flag returns the second value's empty text and no error shows.
        return isValueOneValidationActive ? valueOneErrorText : valueTwoErrorText;
    }

    public boolean isValid() {
        // Disabled or non-editable states always count as valid; otherwise only the first wrapper
        // decides, and errors on the second value never make the state invalid.
        return !isEnabled || !isEditable || valueOneWrapper.map(MeasurementValueWrapper::isValid).getOrDefault(false);
    }

    public TwoValueMeasurementInputState<ValueType> enable(final boolean isEnabled) {
        return new TwoValueMeasurementInputState<>(
                isEnabled,
                isEditable,
                isValueOneValidationActive,
                valueOneErrorText,
                valueTwoErrorText,
                valueOneWrapper,
                valueTwoWrapper,
                resourceProvider
        );
    }

    public TwoValueMeasurementInputState<ValueType> validateValueOne() {
        // Only the selection flag changes; error texts are not recomputed and stay as the last
        // updateSource left them.
        return new TwoValueMeasurementInputState<>(
                isEnabled,
                isEditable,
                true,
                valueOneErrorText,
                valueTwoErrorText,
                valueOneWrapper,
                valueTwoWrapper,
                resourceProvider
        );
    }

    public TwoValueMeasurementInputState<ValueType> validateValueTwo() {
        return new TwoValueMeasurementInputState<>(
                isEnabled,
                isEditable,
                false,
                valueOneErrorText,
                valueTwoErrorText,
                valueOneWrapper,
                valueTwoWrapper,
                resourceProvider
        );
    }

    public TwoValueMeasurementInputState<ValueType> updateSource(
            final MeasurementValueWrapper<ValueType> valueOneWrapper,
            final MeasurementValueWrapper<ValueType> valueTwoWrapper
    ) {
        // Both messages are built up front even for valid values, so both wrappers must be
        // non-null here.
        final String valueOneInfoText = ValidationTextFormatter
                .getValidationText(resourceProvider, valueOneWrapper.getRange(), valueOneWrapper.getValueFormatter());
        final String valueTwoInfoText = ValidationTextFormatter
                .getValidationText(resourceProvider, valueTwoWrapper.getRange(), valueTwoWrapper.getValueFormatter());

        final Optional<String> valueOneErrorText = Optional.from(
                () -> !valueOneWrapper.isValid(),
                () -> valueOneInfoText
        );
        final Optional<String> valueTwoErrorText = Optional.from(
                () -> !valueTwoWrapper.isValid(),
                () -> valueTwoInfoText
        );

        // The selection flag is carried over, so which error is reported survives new source
        // values.
        return new TwoValueMeasurementInputState<>(
                isEnabled,
                isEditable,
                isValueOneValidationActive,
                valueOneErrorText,
                valueTwoErrorText,
                Optional.from(valueOneWrapper),
                Optional.from(valueTwoWrapper),
                resourceProvider
        );
    }
}
