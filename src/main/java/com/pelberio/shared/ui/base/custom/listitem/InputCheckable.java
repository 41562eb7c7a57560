/*
 * Lets an item expose its value field to text watchers and hand out its input validator.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.text.TextWatcher;

import com.pelberio.shared.ui.input.InputValidator;

public interface InputCheckable {

    void addTextWatcherToValue(TextWatcher textWatcher);

    InputValidator getInputValidator();

}
