/*
 * Binds two EditTexts to their own MeasurementValueWrapper and shares one error TextView between
 * them. bind installs a DecimalNumberInputFilter on the first field, focus listeners that validate
 * a field when it gains focus, and text watchers that validate each edit and let an
 * InputChangeListener compute the other field's text. setValue and setCounterValue write text with
 * the enabled flag off, so the watchers do not answer that change and the two fields do not keep
 * updating each other. The error view shows the result for whichever field was checked last.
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

public class TwoValueMeasurementInputValidator<ValueType> implements InputValidator {

    /**
     * Also serves as the watchers' mute flag; setValue and setCounterValue leave it true
     * afterwards, whatever it was before.
     */
    private boolean enabled = true;

    private MeasurementValueWrapper measurementValueWrapper;
    private MeasurementValueWrapper measurementCounterValueWrapper;

    private EditText value;
    private EditText counterValue;
    private TextView errorTextView;

    private InputMethodManager inputMethodManager;

    public TwoValueMeasurementInputValidator(final EditText value, final EditText counterValue, final TextView errorTextView, final InputMethodManager inputMethodManager) {
        this.value = value;
        this.counterValue = counterValue;
        this.errorTextView = errorTextView;
        this.inputMethodManager = inputMethodManager;
    }

    public TwoValueMeasurementInputValidator(final EditText value, final EditText counterValue, final TextView errorTextView) {
        this(value, counterValue, errorTextView, null);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void bind(
            final MeasurementValueWrapper<ValueType> measurementValueWrapper,
            final MeasurementValueWrapper<ValueType> counterValueWrapper,
            final ResourceProvider resourceProvider
    ) {
        bind(measurementValueWrapper, counterValueWrapper, resourceProvider, null);
    }

    public void bind(
            final MeasurementValueWrapper<ValueType> valueWrapper,
            final MeasurementValueWrapper<ValueType> counterValueWrapper,
            final ResourceProvider resourceProvider,
            final InputChangeListener valueChangeListener
    ) {
        this.measurementValueWrapper = valueWrapper;
        this.measurementCounterValueWrapper = counterValueWrapper;
        // Only the first field gets the digit filter; input in the counter field is not limited
        // here.
        new DecimalNumberInputFilter(
                valueWrapper.getValueFormatter().getMaxIntegerDigits(),
                this.measurementValueWrapper.getValueFormatter().getMaxFractionDigits(),
                value,
                inputMethodManager
        ).bind();

        // This replaces the focus listener DecimalNumberInputFilter.bind just set, so the first
        // field is not normalized on focus loss; only Next and Done still normalize it.
        value.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Checking on focus gain makes the shared error view describe the field the user
                // is now in.
                boolean isValid = measurementValueWrapper.validate(value.getText().toString());
                validateValue(isValid, resourceProvider);
            }
        });

        counterValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                boolean isValid = measurementCounterValueWrapper.validate(counterValue.getText().toString());
                validateCounterValue(isValid, resourceProvider);
            }
        });

        value.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // The wrapper's validate runs before the enabled check, so it is called even for
                // text written through setValue.
                boolean isValid = measurementValueWrapper.validate(s.toString());
                if (!enabled) {
                    return;
                }

                if (valueChangeListener != null) {
                    // The listener returns the counter field's new text; writing it through
                    // setCounterValue mutes the counter watcher. Example: typing 10 here and
                    // getting 5 back sets the counter to 5 while enabled is false, so its watcher
                    // returns early and does not change this field back.
                    setCounterValue(valueChangeListener.onValueChanged(s.toString(), isValid));
                }
                validateValue(isValid, resourceProvider);
            }
        });

        counterValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                boolean isValid = measurementCounterValueWrapper.validate(s.toString());
                if (!enabled) {
                    return;
                }

                if (valueChangeListener != null) {
                    // Same exchange in reverse: the counter's text decides this field's text,
                    // written with the watchers muted.
                    setValue(valueChangeListener.onCounterValueChanged(s.toString(), isValid));
                }
                validateCounterValue(isValid, resourceProvider);
            }
        });
    }

    /**
     * A valid result only hides the view; the previous message stays in it until the next failed
     * check.
     */
    private void validateValue(final boolean isValueValid, final ResourceProvider resourceProvider) {
        if (isValueValid) {
            errorTextView.setVisibility(View.GONE);
        } else {
            final String error = ValidationTextFormatter.getValidationText(resourceProvider, measurementValueWrapper.getRange(), measurementValueWrapper.getValueFormatter());
            errorTextView.setText(error);
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    private void validateCounterValue(final boolean isCounterValueValid, final ResourceProvider resourceProvider) {
        if (isCounterValueValid) {
            errorTextView.setVisibility(View.GONE);
        } else {
            final String error = ValidationTextFormatter.getValidationText(resourceProvider, measurementCounterValueWrapper.getRange(), measurementCounterValueWrapper.getValueFormatter());
            errorTextView.setText(error);
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    // The watchers are muted while the text is set programmatically
    public void setValue(final String text) {
        // TextView.setText runs the text watchers before it returns, so they all see the false
        // flag and return early.
        enabled = false;
        value.setText(text);
        enabled = true;
    }

    public void setCounterValue(final String text) {
        enabled = false;
        counterValue.setText(text);
        enabled = true;
    }

    @Override
    public boolean isCurrentInputValid() {
        // Only the first field decides validity; the counter field and the enabled flag are not
        // consulted.
        return measurementValueWrapper != null
                && value != null
                && value.getText() != null
                && measurementValueWrapper.validate(value.getText().toString());
    }

    /**
     * Each method receives the edited text and whether its own wrapper accepted it, and returns
     * the text to write into the other field.
     */
    public interface InputChangeListener {
        String onValueChanged(String value, boolean validated);

        String onCounterValueChanged(String value, boolean validated);
    }
}
