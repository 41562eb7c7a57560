/*
 * Contract for an input that lets callers watch its value text and exposes a validator of the
 * Validator type.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.text.TextWatcher;

import com.pelberio.shared.ui.input.InputValidator;

@Deprecated
public interface ValidatingInput<Validator extends InputValidator> {

    void addTextWatcherToValue(TextWatcher textWatcher);

    void removeTextWatcherFromValue(TextWatcher textWatcher);

    Validator getInputValidator();
}
