/*
 * View model for a plain text input row, built from a TextInputViewState; it adds only a factory
 * and toString to the base item.
 */
package com.pelberio.shared.ui.input;

public class TextInputViewItem extends InputViewItem {

    public static TextInputViewItem from(
            final String title,
            final TextInputViewState state,
            final InputViewItem.Listener listener
    ) {
        // The state's enabled flag sets both visibility and enabled, so a disabled state hides the
        // row; a state without text gives a null value.
        return new TextInputViewItem(title, state.value.getOrNull(), state.isEnabled, state.isEnabled, listener);
    }

    private TextInputViewItem(
            final String title,
            final String value,
            final boolean isVisible,
            final boolean isEnabled,
            final InputViewItem.Listener listener
    ) {
        super(title, value, isVisible, isEnabled, listener);
    }

    @Override
    public String toString() {
        return "TextInputViewItem{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", isVisible=" + isVisible +
                ", isEnabled=" + isEnabled +
                '}';
    }
}
