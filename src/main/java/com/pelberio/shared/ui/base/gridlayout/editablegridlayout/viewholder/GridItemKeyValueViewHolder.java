/*
 * Binds a GridItemKeyValue to a row with a title, an editable value, a unit and a validation error
 * text. On each bind it builds a new MeasurementInputValidator over the edit field and error view,
 * and sends parsed values to the item's change listener. It hands the item a callback that runs
 * that validator. A tap anywhere on the row focuses the field. The enabled flag sets the bold or
 * normal text style and the row's opacity.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemKeyValue;
import com.pelberio.shared.ui.input.MeasurementInputValidator;
import com.pelberio.shared.ui.utils.BigDecimalFormat;
import com.pelberio.shared.ui.utils.CustomFontHelper;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;

import java.math.BigDecimal;

public class GridItemKeyValueViewHolder extends BaseViewHolder<GridItemKeyValue> {

    private View rlListItem;
    private TextView title = null;
    private CustomFontEditText value = null;
    private TextView unit = null;
    private TextView valueValidationError = null;

    private final View listItemContainer;

    public GridItemKeyValueViewHolder(View itemView) {
        super(itemView);

        rlListItem = itemView.findViewById(R.id.rlListItem);
        title = itemView.findViewById(R.id.tvTitle);
        value = itemView.findViewById(R.id.etValue);
        unit = itemView.findViewById(R.id.unit);
        valueValidationError = itemView.findViewById(R.id.valueValidationError);

        listItemContainer = itemView.findViewById(R.id.rlListItem);
    }

    @Override
    protected void onBind(final GridItemKeyValue gridItem) {
        title.setText(gridItem.getTitle());
        value.setText(gridItem.getValue());
        unit.setText(gridItem.getUnit());

        // A new validator is made on every bind. When the item has no input method manager
        // provider, null is passed in place of the manager.
        final MeasurementInputValidator<BigDecimal> inputValidator = new MeasurementInputValidator<>(
                value,
                valueValidationError,
                gridItem.getInputMethodManagerProvider() != null ? gridItem.getInputMethodManagerProvider().getInputMethodManager() : null
        );
        inputValidator.bind(
                gridItem.getValueWrapper(),
                gridItem.getResourceProvider(),
                new MeasurementInputValidator.InputListener() {
                    @Override
                    public void onValueUpdated(String value) {
                        // The validator reports the text as a String. It is turned into a number
                        // with the shared BigDecimalFormat before it reaches the item's listener.
                        gridItem.getValueChangedListener().onValueChanged(BigDecimalFormat.getInstance().parseNumber(value));
                    }
                }
        );

        // Lets code holding only the item start validation of the field. The callback points at
        // the validator from the latest bind of this item.
        gridItem.setInputValidatorCaller(new GridItemKeyValue.InputValidatorCaller() {
            @Override
            public void validateInput() {
                inputValidator.validate();
            }
        });

        // Tapping the row moves focus into the value field. The soft keyboard is requested only
        // when a provider exists; SHOW_IMPLICIT marks the request as not made directly by the
        // user.
        rlListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value.requestFocus();
                if (gridItem.getInputMethodManagerProvider() != null) {
                    gridItem.getInputMethodManagerProvider().getInputMethodManager().showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        title.setEnabled(gridItem.isEnabled());
        value.setEnabled(gridItem.isEnabled());
        value.setEnabled(gridItem.isEnabled());
        // setTypeface(null, style) keeps the current font family and changes only the style.
        // CustomFontHelper.setTypeFace runs after it, so the style change cannot overwrite what
        // the helper applies.
        if (gridItem.isEnabled()) {
            value.setTypeface(null, Typeface.BOLD);
            unit.setTypeface(null, Typeface.BOLD);
            CustomFontHelper.setTypeFace(value);
            CustomFontHelper.setTypeFace(unit);
        } else {
            value.setTypeface(null, Typeface.NORMAL);
            unit.setTypeface(null, Typeface.NORMAL);
            CustomFontHelper.setTypeFace(value);
            CustomFontHelper.setTypeFace(unit);
        }

        // The alpha is set in both branches, because a recycled row may still hold the dimmed
        // opacity from a previously bound disabled item.
        if (!gridItem.isEnabled()) {
            if (listItemContainer != null) {
                listItemContainer.setAlpha((float) BasePreferences.GRID_ITEM_DISABLED_OPACITY);
            }
        } else if (listItemContainer != null) {
            listItemContainer.setAlpha(1f);
        }
    }
}
