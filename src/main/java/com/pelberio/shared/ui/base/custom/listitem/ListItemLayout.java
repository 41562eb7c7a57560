/*
 * Base class for a single-value list row with a title, an input field supplied by the subclass
 * through initValueView, a unit label, a validation error text and an optional divider. The
 * constructor reads the Dividable showDivider attribute, defaulting to true, before inflating,
 * because init uses it to show or hide the divider. render refreshes the row from an
 * InputViewItem. It detaches the previous text watcher and attaches a new one that forwards edits
 * only when the item is enabled. A click on the wrapper focuses the field and asks the input
 * method to show the keyboard, and enableLayout removes that click handler for disabled rows.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

/**
 * @deprecated Use InputListItem from shared ui module instead.
 */
@Deprecated
public abstract class ListItemLayout<ViewItemType extends InputViewItem> extends LinearLayout implements ValidatingInput<MeasurementInputValidator> {

    private static final String TAG = ListItemLayout.class.getSimpleName();

    protected TextView title;
    protected EditText value;
    protected TextView valueUnit;
    protected TextView valueValidationError;

    protected View divider;
    protected View linearLayoutWrapper;

    /**
     * Must be settled before init runs; the constructor overwrites it from XML.
     */
    private boolean showDivider = true;
    private MeasurementInputValidator inputValidator;

    private SimpleTextWatcher valueTextWatcher;

    public ListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If reading the attribute throws, the exception is logged and the default true is kept;
        // finally always recycles the TypedArray.
        final TypedArray listItemAttrs = context.obtainStyledAttributes(attrs, R.styleable.Dividable);
        try {
            showDivider = listItemAttrs.getBoolean(R.styleable.Dividable_showDivider, true);
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            listItemAttrs.recycle();
        }
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.list_item_custom, this);

        title = findViewById(R.id.tvTitle);
        // The subclass must assign value here, since the click handler and validator below use it.
        initValueView();
        valueUnit = findViewById(R.id.valueUnit);
        valueValidationError = findViewById(R.id.valueValidationError);

        divider = findViewById(R.id.divider);
        linearLayoutWrapper = findViewById(R.id.llListItem);

        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        // Installed here so the row responds to clicks before the first render;
        // enableInputMethodListener later installs the same behavior or removes it.
        linearLayoutWrapper.setOnClickListener(view -> {
            value.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
        });

        // Built once around the value field and the error view, and exposed through
        // getInputValidator.
        inputValidator = new MeasurementInputValidator<>(value, valueValidationError, (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * Runs inside the base constructor, before any subclass field initializers or constructor
     * body, and must assign value.
     */
    protected abstract void initValueView();

    public void render(ViewItemType viewItem) {
        // Removing before setValue keeps the programmatic text from being reported as an edit.
        value.removeTextChangedListener(valueTextWatcher);

        setTitle(viewItem.title);

        // A focused field keeps the user's text instead of being overwritten by the item's value.
        if (!value.hasFocus()) {
            setValue(viewItem.value);
        }

        enableLayout(viewItem.isEnabled);
        setVisibility(viewItem.isVisible ? View.VISIBLE : View.GONE);

        // Disabled items get no watcher, so edits reach no listener.
        if (viewItem.isEnabled) {
            valueTextWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (viewItem.listener != null) {
                        viewItem.listener.onValueChanged(s.toString());
                    }
                }
            };
            value.addTextChangedListener(valueTextWatcher);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public String getValue() {
        return value.getText().toString();
    }

    public void setValue(String value) {
        this.value.setText(value);
    }

    public void setUnit(String unit) {
        this.valueUnit.setText(unit);
    }

    /**
     * Watchers added here are separate from the render watcher, and render never removes them.
     */
    @Override
    public void addTextWatcherToValue(TextWatcher textWatcher) {
        value.addTextChangedListener(textWatcher);
    }

    @Override
    public void removeTextWatcherFromValue(TextWatcher textWatcher) {
        value.removeTextChangedListener(textWatcher);
    }

    public void setFocusChangeListenerForValue(View.OnFocusChangeListener listener) {
        value.setOnFocusChangeListener(listener);
    }

    @Override
    public MeasurementInputValidator getInputValidator() {
        return inputValidator;
    }

    /**
     * Called by render with the item's isEnabled on every refresh.
     */
    public void enableLayout(boolean isEnabled) {
        title.setEnabled(isEnabled);
        value.setEnabled(isEnabled);
        valueUnit.setEnabled(isEnabled);

        // disable parent layout's OnClickListener so a click inside a disabled ListItemLayout doesn't open the IME
        enableInputMethodListener(isEnabled);
    }

    /**
     * Replaces the wrapper's click handler rather than toggling a flag, so enabling again
     * reinstalls the focus and keyboard behavior.
     */
    private void enableInputMethodListener(boolean isEnabled) {
        if (linearLayoutWrapper != null) {
            if (isEnabled) {
                linearLayoutWrapper.setOnClickListener(view -> {
                    value.requestFocus();
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
                });
            } else {
                linearLayoutWrapper.setOnClickListener(null);
            }
        }
    }
}
