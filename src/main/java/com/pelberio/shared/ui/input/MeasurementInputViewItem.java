/*
 * View model for a measurement input row that adds digit limits, error text with a visibility
 * flag, and a unit to the base item. from copies these out of a MeasurementInputState that holds a
 * BigDecimal wrapper. A state without a wrapper yields invisible(), a hidden and disabled item
 * with -1 digit limits and null texts. toString lists every field except the listener.
 */
package com.pelberio.shared.ui.input;

import java.math.BigDecimal;

public class MeasurementInputViewItem extends InputViewItem {

    public final int maximumIntegerDigits;
    public final int maximumFractionDigits;
    public final boolean isErrorTextVisible;
    public final String errorText;
    public final String unit;

    public static MeasurementInputViewItem from(
            final String title,
            final MeasurementInputState<BigDecimal> state,
            final InputViewItem.Listener listener
    ) {
        // Without a wrapper there are no limits, value or unit to show, so the row is hidden.
        if (state.valueWrapper.hasValue()) {
            // The state's enabled flag fills both the enabled and the visible parameters, so a
            // disabled state gives a hidden row; error visibility follows only whether error text
            // is present.
            return new MeasurementInputViewItem(
                    state.valueWrapper.get().getValueFormatter().getMaxIntegerDigits(),
                    state.valueWrapper.get().getValueFormatter().getMaxFractionDigits(),
                    state.errorText.hasValue(),
                    state.errorText.getOrNull(),
                    title,
                    state.valueWrapper.get().getStringValue(),
                    state.valueWrapper.get().getUnit(),
                    state.isEnabled,
                    state.isEnabled,
                    listener
            );
        } else {
            return invisible();
        }
    }

    public static MeasurementInputViewItem invisible() {
        return new MeasurementInputViewItem(
                -1,
                -1,
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null
        );
    }

    /**
     * Here isEnabled comes before isVisible, the reverse of the base constructor; super receives
     * them in its own order.
     */
    private MeasurementInputViewItem(
            final int valueOneMaximumIntegerDigits,
            final int valueOneMaximumFractionDigits,
            final boolean isErrorTextVisible,
            final String errorText,
            final String title,
            final String value,
            final String unit,
            final boolean isEnabled,
            final boolean isVisible,
            final InputViewItem.Listener listener
    ) {
        super(title, value, isVisible, isEnabled, listener);

        this.maximumIntegerDigits = valueOneMaximumIntegerDigits;
        this.maximumFractionDigits = valueOneMaximumFractionDigits;
        this.isErrorTextVisible = isErrorTextVisible;
        this.errorText = errorText;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "MeasurementInputViewItem{" +
                "valueOneMaximumIntegerDigits=" + maximumIntegerDigits +
                ", valueOneMaximumFractionDigits=" + maximumFractionDigits +
                ", isErrorTextVisible=" + isErrorTextVisible +
                ", errorText='" + errorText + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                '}';
    }
}
