/*
 * Immutable base for input rows handed to the view: title, current value text, visibility and
 * enabled flags, and a listener for value changes. The constructor is package-private, so only
 * classes in this package can extend it.
 */
package com.pelberio.shared.ui.input;

public abstract class InputViewItem {

    public final String title;
    public final String value;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final InputViewItem.Listener listener;

    InputViewItem(
            final String title,
            final String value,
            final boolean isVisible,
            final boolean isEnabled,
            final InputViewItem.Listener listener
    ) {
        this.title = title;
        this.value = value;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.listener = listener;
    }

    public interface Listener {

        void onValueChanged(String value);
    }
}
