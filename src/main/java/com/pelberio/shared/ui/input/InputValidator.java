/*
 * Contract for a field validator: whether its current input is valid and whether validation is
 * enabled.
 */
package com.pelberio.shared.ui.input;

public interface InputValidator {

    boolean isCurrentInputValid();

    boolean isEnabled();
}
