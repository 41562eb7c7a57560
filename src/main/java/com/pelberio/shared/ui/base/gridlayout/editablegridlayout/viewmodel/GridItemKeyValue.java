/*
 * Carries what a key-value grid item needs to show and edit a measurement: display strings for
 * value and unit, a wrapped BigDecimal, a resource provider and callbacks. Value changes go out
 * through ValueChangedListener. Validation is delegated to an InputValidatorCaller, which must be
 * registered with setInputValidatorCaller after construction.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import android.view.inputmethod.InputMethodManager;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class GridItemKeyValue extends BaseGridItem {

    private String value;
    private String unit;
    private MeasurementValueWrapper<BigDecimal> valueWrapper;
    private ResourceProvider resourceProvider;
    private ValueChangedListener valueChangedListener;
    private InputValidatorCaller inputValidatorCaller;
    private InputMethodManagerProvider inputMethodManagerProvider;

    public interface ValueChangedListener {
        void onValueChanged(BigDecimal value);
    }

    public GridItemKeyValue(String title,
                            boolean isEnabled,
                            String value,
                            String unit,
                            MeasurementValueWrapper<BigDecimal> valueWrapper,
                            ResourceProvider resourceProvider,
                            ValueChangedListener valueChangedListener,
                            InputMethodManagerProvider inputMethodManagerProvider) {
        super(BaseGridItemTypes.KEY_VALUE, title, isEnabled);
        this.value = value;
        this.unit = unit;
        this.valueWrapper = valueWrapper;
        this.resourceProvider = resourceProvider;
        this.valueChangedListener = valueChangedListener;
        // For a disabled item the provider is dropped, so getInputMethodManagerProvider returns
        // null and callers must check for that before asking for the input method manager.
        if (isEnabled) {
            this.inputMethodManagerProvider = inputMethodManagerProvider;
        }
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public MeasurementValueWrapper<BigDecimal> getValueWrapper() {
        return valueWrapper;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public ValueChangedListener getValueChangedListener() {
        return valueChangedListener;
    }

    public InputMethodManagerProvider getInputMethodManagerProvider() {
        return inputMethodManagerProvider;
    }

    public void setInputValidatorCaller(InputValidatorCaller inputValidatorCaller) {
        this.inputValidatorCaller = inputValidatorCaller;
    }

    /**
     * Does nothing until setInputValidatorCaller has been called with a non-null caller; after
     * that, each call is forwarded to it.
     */
    public void validateInput() {
        if (inputValidatorCaller != null) {
            inputValidatorCaller.validateInput();
        }
    }

    /**
     * Supplies the InputMethodManager on request, so the item itself keeps no reference to it.
     */
    public interface InputMethodManagerProvider {
        InputMethodManager getInputMethodManager();
    }

    public interface InputValidatorCaller {
        void validateInput();
    }
}
