/*
 * Validates one EditText against a MeasurementValueWrapper and shows or hides an error TextView.
 * bind stores the wrapper, resource provider and optional listener, installs a
 * DecimalNumberInputFilter sized from the wrapper's formatter, and adds a text watcher that calls
 * validate after each change. validate acts only when enabled and bound, and it passes valid text
 * to the listener. isCurrentInputValid checks the text directly and ignores the enabled flag.
 */
package com.pelberio.shared.ui.input;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MeasurementInputValidator<ValueType> implements InputValidator {

    /**
     * Gates only validate; isCurrentInputValid does not read it.
     */
    private boolean enabled = true;

    private InputListener listener;
    private MeasurementValueWrapper measurementValueWrapper;
    private ResourceProvider resourceProvider;

    private EditText value;
    private TextView errorTextView;

    /**
     * Null with the two-argument constructor, so the Done action does not hide the keyboard.
     */
    private InputMethodManager inputMethodManager;

    public MeasurementInputValidator(final EditText value, final TextView errorTextView) {
        this.value = value;
        this.errorTextView = errorTextView;
    }

    public MeasurementInputValidator(
            final EditText value,
            final TextView errorTextView,
            final InputMethodManager inputMethodManager
    ) {
        this.value = value;
        this.errorTextView = errorTextView;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Deprecated
    public void bind(final MeasurementValueWrapper<ValueType> measurementValueWrapper, final ResourceProvider resourceProvider) {
        bind(measurementValueWrapper, resourceProvider, null);
    }

    @Deprecated
    public void bind(
            final MeasurementValueWrapper<ValueType> measurementValueWrapper,
            final ResourceProvider resourceProvider,
            final InputListener listener
    ) {
        this.measurementValueWrapper = measurementValueWrapper;
        this.resourceProvider = resourceProvider;
        this.listener = listener;
        // The filter object is not kept, so it cannot be unbound from here; each further bind call
        // adds another filter setup and another text watcher.
        new DecimalNumberInputFilter(
                measurementValueWrapper.getValueFormatter().getMaxIntegerDigits(),
                this.measurementValueWrapper.getValueFormatter().getMaxFractionDigits(),
                value,
                inputMethodManager
        ).bind();
        value.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                validate();
            }
        });
    }

    public void validate() {
        if (enabled && measurementValueWrapper != null) {
            // The message is set on every check, even when it will be hidden, so it is current
            // whenever the view becomes visible.
            final String errorMsg = ValidationTextFormatter
                    .getValidationText(resourceProvider, measurementValueWrapper.getRange(), measurementValueWrapper.getValueFormatter());
            errorTextView.setText(errorMsg);
            // Valid text hides the error and goes to the listener as the raw string; invalid text
            // shows the error, and the listener is not called.
            if (measurementValueWrapper.validate(value.getText().toString())) {
                errorTextView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onValueUpdated(value.getText().toString());
                }
            } else {
                errorTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isCurrentInputValid() {
        // The null checks make an unbound validator report invalid instead of throwing.
        return measurementValueWrapper != null
                && value != null
                && value.getText() != null
                && measurementValueWrapper.validate(value.getText().toString());
    }

    public interface InputListener {
        void onValueUpdated(final String value);
    }
}
