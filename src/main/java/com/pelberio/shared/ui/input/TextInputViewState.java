/*
 * Immutable state for a text input: an enabled flag and optional text. initial is enabled with no
 * text; enable and updateSource each return a copy with one field changed.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

public class TextInputViewState {

    public final boolean isEnabled;
    public final Optional<String> value;

    public static TextInputViewState initial() {
        return new TextInputViewState(
                true,
                Optional.empty()
        );
    }

    private TextInputViewState(
            final boolean isEnabled,
            final Optional<String> value
    ) {
        this.isEnabled = isEnabled;
        this.value = value;
    }

    /**
     * The current text is kept, so enabling again shows the same value.
     */
    public TextInputViewState enable(final boolean isEnabled) {
        return new TextInputViewState(
                isEnabled,
                value
        );
    }

    public TextInputViewState updateSource(final String text) {
        return new TextInputViewState(
                isEnabled,
                Optional.from(text)
        );
    }
}
