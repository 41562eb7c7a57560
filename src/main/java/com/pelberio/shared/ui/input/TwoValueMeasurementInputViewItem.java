/*
 * Builds an immutable snapshot of a two-value measurement input for the view. from copies both
 * values, their units, the digit limits of each value's formatter, the active error text and the
 * editable and enabled flags out of a TwoValueMeasurementInputState. It falls back to invisible
 * when either value is absent. Listener carries edits and focus changes of either value back out.
 */
package com.pelberio.shared.ui.input;

import java.math.BigDecimal;

/**
 * Data model for measurement input fields.
 */
public class TwoValueMeasurementInputViewItem {

    /**
     * Public final fields are read directly, and every instance comes from from or invisible
     * because the constructor is private.
     */
    public final String title;
    public final String valueOne;
    public final String valueTwo;
    public final String unitOne;
    public final String unitTwo;
    public final boolean isErrorTextVisible;
    public final String errorText;
    public final int valueOneMaximumIntegerDigits;
    public final int valueOneMaximumFractionDigits;
    public final int valueTwoMaximumIntegerDigits;
    public final int valueTwoMaximumFractionDigits;
    public final boolean isEditable;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Listener listener;

    public static TwoValueMeasurementInputViewItem from(String title, TwoValueMeasurementInputState<BigDecimal> state, Listener listener) {
        // Both wrappers must hold a value. If only one does, such as valueOne set and valueTwo
        // empty, no partial item is built and the invisible item is returned instead.
        if (state.valueOneWrapper.hasValue() && state.valueTwoWrapper.hasValue()) {
            // The active error text is read twice: whether it has a value decides
            // isErrorTextVisible, and getOrNull supplies the text itself.
            return new TwoValueMeasurementInputViewItem(
                    title,
                    state.valueOneWrapper.get().getStringValue(),
                    state.valueTwoWrapper.get().getStringValue(),
                    state.valueOneWrapper.get().getUnit(),
                    state.valueTwoWrapper.get().getUnit(),
                    state.getActiveErrorText().hasValue(),
                    state.getActiveErrorText().getOrNull(),
                    state.valueOneWrapper.get().getValueFormatter().getMaxIntegerDigits(),
                    state.valueOneWrapper.get().getValueFormatter().getMaxFractionDigits(),
                    state.valueTwoWrapper.get().getValueFormatter().getMaxIntegerDigits(),
                    state.valueTwoWrapper.get().getValueFormatter().getMaxFractionDigits(),
                    state.isEditable,
                    state.isEnabled,
                    state.isEnabled,
                    listener
            );
        } else {
            return invisible();
        }
    }

    public static TwoValueMeasurementInputViewItem invisible() {
        // Every string and the listener are null, every flag is false and all four digit limits
        // are -1, so this item carries nothing to render or edit.
        return new TwoValueMeasurementInputViewItem(null, null, null, null, null, false, null, -1, -1, -1, -1, false, false, false, null);
    }

    /**
     * Parameters map one to one onto the fields in the same order; unitTwoString becomes unitTwo.
     */
    private TwoValueMeasurementInputViewItem(String title,
                                             String valueOne, String valueTwo,
                                             String unitOne, String unitTwoString,
                                             boolean isErrorTextVisible, String errorText,
                                             int valueOneMaximumIntegerDigits, int valueOneMaximumFractionDigits,
                                             int valueTwoMaximumIntegerDigits, int valueTwoMaximumFractionDigits,
                                             boolean isEditable, boolean isEnabled, boolean isVisible, Listener listener) {
        this.title = title;

        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.unitOne = unitOne;
        this.unitTwo = unitTwoString;
        this.isErrorTextVisible = isErrorTextVisible;
        this.errorText = errorText;
        this.valueOneMaximumIntegerDigits = valueOneMaximumIntegerDigits;
        this.valueOneMaximumFractionDigits = valueOneMaximumFractionDigits;
        this.valueTwoMaximumIntegerDigits = valueTwoMaximumIntegerDigits;
        this.valueTwoMaximumFractionDigits = valueTwoMaximumFractionDigits;
        this.isEditable = isEditable;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.listener = listener;
    }

    @Override
    public String toString() {
        // Debug text only; the listener is not included.
        return "TwoValueMeasurementInputViewItem{" +
                "title='" + title + '\'' +
                ", valueOne='" + valueOne + '\'' +
                ", valueTwo='" + valueTwo + '\'' +
                ", unitOne='" + unitOne + '\'' +
                ", unitTwo='" + unitTwo + '\'' +
                ", isErrorTextVisible=" + isErrorTextVisible +
                ", errorText='" + errorText + '\'' +
                ", valueOneMaximumIntegerDigits=" + valueOneMaximumIntegerDigits +
                ", valueOneMaximumFractionDigits=" + valueOneMaximumFractionDigits +
                ", isEditable=" + isEditable +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                '}';
    }

    /**
     * Receives the new text of either value as a String, plus a focus event for each of the two
     * value fields.
     */
    public interface Listener {

        void onValueOneChanged(String newValue);
        void onValueTwoChanged(String newValue);
        void onValueOneFocused();
        void onValueTwoFocused();
    }
}
