/*
 * A list row with a title, two numeric input fields each followed by its own unit label, and a
 * validation error text, all filled from a TwoValueMeasurementInputViewItem. render is the single
 * entry point. It first detaches the decimal input filters, text watchers and focus listeners left
 * by the previous render, then writes the item's texts, editability and visibility. Only when the
 * item is enabled does it attach fresh filters and listeners that forward edits and focus gains to
 * the item's listener. Detaching first keeps render's own setText calls from being reported back
 * as user edits, and keeps listeners of a replaced item from firing.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.DecimalNumberInputFilter;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.utils.CustomFontHelper;

/**
 * @deprecated Use DecimalPairInputListItem from shared ui module instead.
 */
@Deprecated
public class CustomTwoValueListItemLayout extends RelativeLayout {

    private TextView title;
    private EditText valueOne;
    private EditText valueTwo;
    private TextView unitOne;
    private TextView unitTwo;

    protected TextView valueValidationError;

    /**
     * Kept so a later render can detach exactly the watchers it attached; null until the first
     * enabled render.
     */
    private SimpleTextWatcher valueOneTextWatcher;
    private SimpleTextWatcher valueTwoTextWatcher;

    /**
     * Non-null only between an enabled render and the next render, which unbinds and clears them.
     */
    private DecimalNumberInputFilter valueOneInputFilter;
    private DecimalNumberInputFilter valueTwoInputFilter;

    /**
     * Inflation happens in the constructor, so every view field is set before render can be
     * called.
     */
    public CustomTwoValueListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as root attaches list_item_two_values as children, so the
        // findViewById calls below search that layout.
        inflate(getContext(), R.layout.list_item_two_values, this);
        valueOne = findViewById(R.id.value_one);
        valueTwo = findViewById(R.id.value_two);
        unitOne = findViewById(R.id.valueUnit_one);
        unitTwo = findViewById(R.id.valueUnit_two);
        title = findViewById(R.id.tvTitle);
        valueValidationError = findViewById(R.id.valueValidationError);
    }

    /**
     * Each field gets its own DecimalNumberInputFilter built from the item's digit limits and the
     * input method service, and bind is called right after construction; unbindInputFilter later
     * calls unbind before dropping the reference.
     */
    private void bindInputFilter(TwoValueMeasurementInputViewItem viewItem) {
        valueOneInputFilter = new DecimalNumberInputFilter(viewItem.valueOneMaximumIntegerDigits, viewItem.valueOneMaximumFractionDigits, valueOne, (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        valueOneInputFilter.bind();

        valueTwoInputFilter = new DecimalNumberInputFilter(viewItem.valueOneMaximumIntegerDigits, viewItem.valueOneMaximumFractionDigits, valueTwo, (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        valueTwoInputFilter.bind();
    }

    /**
     * The null checks let this run on the first render, before any filter exists, and on a render
     * that follows a disabled one.
     */
    private void unbindInputFilter() {
        if (valueOneInputFilter != null) {
            valueOneInputFilter.unbind();
            valueOneInputFilter = null;
        }
        if (valueTwoInputFilter != null) {
            valueTwoInputFilter.unbind();
            valueTwoInputFilter = null;
        }
    }

    private void addTextChangedListener(TwoValueMeasurementInputViewItem viewItem) {
        valueOneTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read on each change, so an item with a null listener simply
                // drops edits.
                if (viewItem.listener != null) {
                    viewItem.listener.onValueOneChanged(s.toString());
                }
            }
        };
        valueOne.addTextChangedListener(valueOneTextWatcher);

        valueTwoTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (viewItem.listener != null) {
                    viewItem.listener.onValueTwoChanged(s.toString());
                }
            }
        };
        valueTwo.addTextChangedListener(valueTwoTextWatcher);
    }

    private void addFocusChangedListener(TwoValueMeasurementInputViewItem viewItem) {
        // Only focus gains are reported; losing focus does nothing.
        valueOne.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused && viewItem.listener != null) {
                viewItem.listener.onValueOneFocused();
            }
        });
        valueTwo.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused && viewItem.listener != null) {
                viewItem.listener.onValueTwoFocused();
            }
        });
    }

    private void removeFocusChangedListener() {
        valueOne.setOnFocusChangeListener(null);
        valueTwo.setOnFocusChangeListener(null);
    }

    private void removeTextChangedListener() {
        valueOne.removeTextChangedListener(valueOneTextWatcher);
        valueTwo.removeTextChangedListener(valueTwoTextWatcher);
    }

    public void render(TwoValueMeasurementInputViewItem viewItem) {
        // All listeners must come off before the setText calls below, or the item's own values
        // would be forwarded to its listener as edits.
        unbindInputFilter();
        removeTextChangedListener();
        removeFocusChangedListener();

        title.setText(viewItem.title);

        // A focused field keeps what the user is typing; for example, while the user edits
        // valueOne, a re-render overwrites only valueTwo.
        if (!valueOne.hasFocus()) {
            valueOne.setText(viewItem.valueOne);
        }

        if (!valueTwo.hasFocus()) {
            valueTwo.setText(viewItem.valueTwo);
        }

        unitOne.setText(viewItem.unitOne);
        unitTwo.setText(viewItem.unitTwo);

        // Editability is independent of isEnabled: an enabled but non-editable item still gets
        // filters and listeners attached below.
        setEditable(viewItem.isEditable);

        valueValidationError.setText(viewItem.errorText);
        valueValidationError.setVisibility(viewItem.isErrorTextVisible ? View.VISIBLE : View.GONE);

        setVisibility(viewItem.isVisible ? View.VISIBLE : View.GONE);

        // For a disabled item nothing is attached, so neither field reports to the listener until
        // a later enabled render.
        if (viewItem.isEnabled) {
            bindInputFilter(viewItem);
            addTextChangedListener(viewItem);
            addFocusChangedListener(viewItem);
        }
    }

    /**
     * Clearing clickable and focusable stops the user from typing; the default text style is
     * applied only when editing is turned off, and turning it back on restores no other style.
     */
    public void setEditable(boolean isEditable) {
        valueOne.setClickable(isEditable);
        valueOne.setFocusable(isEditable);

        valueTwo.setClickable(isEditable);
        valueTwo.setFocusable(isEditable);

        if (!isEditable) {
            setDefaultTextStyle(valueOne);
            setDefaultTextStyle(unitOne);
            setDefaultTextStyle(valueTwo);
            setDefaultTextStyle(unitTwo);
        }
    }

    /**
     * Resets the color to text_default and the style to normal, then lets CustomFontHelper apply
     * its typeface.
     */
    private void setDefaultTextStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_default));
        textView.setTypeface(null, Typeface.NORMAL);
        CustomFontHelper.setTypeFace(textView);
    }
}
