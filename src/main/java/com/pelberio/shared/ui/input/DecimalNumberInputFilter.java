/*
 * Wraps an EditText so that typed decimal text is limited in fraction digits and normalized when
 * editing ends. The constructor builds a BigDecimalFormat from the integer and fraction limits and
 * a one-element filter array. bind installs that filter plus focus and editor-action listeners,
 * and unbind removes them. On focus loss, or on Next or Done, the text goes through the format's
 * filter, is written back into the field, and is parsed to a BigDecimal for the optional listener.
 */
package com.pelberio.shared.ui.input;

import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration component from ui module")
public class DecimalNumberInputFilter {

    private BigDecimalFormat bigDecimalFormat;
    private InputFilter[] fractionFilter;
    private Listener listener;
    private EditText editText;
    private InputMethodManager inputMethodManager;

    public DecimalNumberInputFilter(final int integers, final int fractions, final EditText editText) {
        this(integers, fractions, editText, null);
    }

    public DecimalNumberInputFilter(final int integers, final int fractions, final EditText editText,
                                    final InputMethodManager inputMethodManager) {
        bigDecimalFormat = BigDecimalFormat.getInstance(integers, fractions);
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;

        // The integer count is not used by this filter; it reaches only bigDecimalFormat, which
        // applies on focus loss and on editor actions.
        fractionFilter = new InputFilter[]{
                com.pelberio.shared.ui.viewComponents.input.DecimalNumberInputFilter.Companion
                        .createMaximumFractionDigitsFilter(fractions)
        };
    }

    public void bind() {
        // setFilters replaces any filters the field already had.
        editText.setFilters(fractionFilter);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                final String text = bigDecimalFormat.filter(editText.getText().toString());
                // setText runs any text watchers on the field, so they see the normalized text.
                editText.setText(text);
                callListener(text);
            }
        });

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                final String text = bigDecimalFormat.filter(editText.getText().toString());
                editText.setText(text);
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // If the field holds focus, clearFocus also fires the focus listener above,
                    // which filters the text again and calls the listener a second time.
                    editText.clearFocus();
                    if (inputMethodManager != null) {
                        // With the three-argument constructor this is null, so Done clears focus
                        // but leaves the keyboard up.
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                callListener(text);
                return true;
            }
            // Other actions are not consumed, so the platform's default handling still runs.
            return false;
        });
    }

    public void unbind() {
        // An empty array removes every filter on the field, not only the one bind set.
        editText.setFilters(new InputFilter[0]);
        editText.setOnFocusChangeListener(null);
        editText.setOnEditorActionListener(null);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens when no listener is set; the parsed value of the filtered text is passed on
     * as it is.
     */
    private void callListener(final String filteredText) {
        if (listener != null) {
            listener.onFiltered(bigDecimalFormat.parseNumber(filteredText));
        }
    }

    public interface Listener {

        void onFiltered(BigDecimal filteredValue);
    }
}
