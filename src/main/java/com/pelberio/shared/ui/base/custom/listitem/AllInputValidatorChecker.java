/*
 * Tracks a set of validating inputs and tells the listener whether all of them are valid each time
 * the text of any of them changes. add and remove attach or detach one shared text watcher on an
 * input's value and update the list. On each text change the watcher recomputes areAllValid and
 * passes the result to the listener. Inputs without a validator are ignored by add and remove.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.text.Editable;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * @deprecated Use input components from shared ui module instead.
 */
@Deprecated
public class AllInputValidatorChecker {

    private final List<ValidatingInput> validators = new ArrayList<>();
    private final Listener listener;

    public AllInputValidatorChecker(Listener listener) {
        this.listener = listener;
    }

    public void add(ValidatingInput inputValidatingInput) {
        if (inputValidatingInput != null && inputValidatingInput.getInputValidator() != null) {
            inputValidatingInput.addTextWatcherToValue(textWatcher);
            validators.add(inputValidatingInput);
        }
    }

    public void remove(ValidatingInput inputValidatingInput) {
        if (inputValidatingInput != null && inputValidatingInput.getInputValidator() != null) {
            inputValidatingInput.removeTextWatcherFromValue(textWatcher);
            validators.remove(inputValidatingInput);
        }
    }

    public void removeAll() {
        for (ValidatingInput validatingInput : validators) {
            validatingInput.removeTextWatcherFromValue(textWatcher);
        }
        validators.clear();
    }

    public boolean areAllValid() {
        boolean allValid = true;

        for (ValidatingInput validatingInput : validators) {
            if (validatingInput.getInputValidator() != null && validatingInput.getInputValidator().isEnabled()) {
                // Only enabled validators count, so with no inputs, or none enabled, the result
                // stays true. The &= does not short-circuit, so every enabled validator is
                // queried.
                allValid &= validatingInput.getInputValidator().isCurrentInputValid();
            }
        }

        return allValid;
    }

    /**
     * A single watcher instance is shared, so removeTextWatcherFromValue receives the same object
     * that addTextWatcherToValue attached.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            listener.onValidStateChanged(areAllValid());
        }
    };


    public interface Listener {
        void onValidStateChanged(boolean allValid);
    }
}
