/*
 * A list item whose value view is a decimal EditText inflated from a ViewStub. It renders a
 * MeasurementInputViewItem with its unit, error text and error visibility. render first unbinds
 * the filter left from any earlier item. It then runs the base render and binds a new filter on
 * the value view, limited to the item's maximum integer and fraction digits.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.DecimalNumberInputFilter;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;

/**
 * @deprecated Use DecimalInputListItem from shared ui module instead.
 */
@Deprecated
public class DecimalListItemLayout extends ListItemLayout<MeasurementInputViewItem> {

    private DecimalNumberInputFilter inputFilter;

    public DecimalListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initValueView() {
        ViewStub viewStub = findViewById(R.id.etValue);
        viewStub.setLayoutResource(R.layout.edittext_decimal);
        value = (EditText) viewStub.inflate();
    }

    public void render(MeasurementInputViewItem viewItem) {
        // The previous item's filter is unbound before rendering again, so only the filter for the
        // current item stays bound to value.
        if (inputFilter != null) {
            inputFilter.unbind();
            inputFilter = null;
        }

        super.render(viewItem);

        setUnit(viewItem.unit);

        valueValidationError.setText(viewItem.errorText);
        valueValidationError.setVisibility(viewItem.isErrorTextVisible ? View.VISIBLE : View.GONE);

        inputFilter = new DecimalNumberInputFilter(
                viewItem.maximumIntegerDigits,
                viewItem.maximumFractionDigits,
                value,
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        inputFilter.bind();
    }
}
