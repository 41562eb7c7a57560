/*
 * Immutable state of a single measurement input: an enabled flag, optional error text and an
 * optional value wrapper. initial starts enabled with neither text nor wrapper. updateSource and
 * enable return new copies, and the resource provider is carried along so updateSource can build
 * the error text.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MeasurementInputState<ValueType> {

    public final boolean isEnabled;
    public final Optional<String> errorText;
    public final Optional<MeasurementValueWrapper<ValueType>> valueWrapper;
    private final ResourceProvider resourceProvider;

    public static <ValueType> MeasurementInputState<ValueType> initial(final ResourceProvider resourceProvider) {
        return new MeasurementInputState<>(
                true,
                Optional.empty(),
                Optional.empty(),
                resourceProvider
        );
    }

    private MeasurementInputState(
            final boolean isEnabled,
            final Optional<String> errorText,
            final Optional<MeasurementValueWrapper<ValueType>> valueWrapper,
            final ResourceProvider resourceProvider
    ) {
        this.valueWrapper = valueWrapper;
        this.errorText = errorText;
        this.isEnabled = isEnabled;
        this.resourceProvider = resourceProvider;
    }

    public boolean isValid() {
        // A disabled state always counts as valid; an enabled one is valid only once a wrapper is
        // set and reports valid, so the initial state is invalid while enabled.
        return !isEnabled || valueWrapper.map(MeasurementValueWrapper::isValid).getOrDefault(false);
    }

    public MeasurementInputState<ValueType> updateSource(final MeasurementValueWrapper<ValueType> valueWrapper) {
        // Error text holds the range message only when the new wrapper reports invalid; a valid
        // wrapper clears any earlier error.
        final Optional<String> errorText = Optional.from(
                () -> !valueWrapper.isValid(),
                () -> ValidationTextFormatter
                        .getValidationText(resourceProvider, valueWrapper.getRange(), valueWrapper.getValueFormatter())
        );

        return new MeasurementInputState<>(
                isEnabled,
                errorText,
                Optional.from(valueWrapper),
                resourceProvider
        );
    }

    public MeasurementInputState<ValueType> enable(final boolean isEnabled) {
        // Only the flag changes, so error text computed earlier stays even after the state is
        // disabled.
        return new MeasurementInputState<>(isEnabled, errorText, valueWrapper, resourceProvider);
    }
}
