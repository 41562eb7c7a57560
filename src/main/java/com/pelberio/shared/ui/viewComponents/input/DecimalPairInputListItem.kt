/*
 * Shows a titled pair of decimal edit fields, each with its own unit label, sharing a single error
 * line, and reports user edits through two callbacks. render applies the enabled state and
 * visibility, then renderValue refreshes each field's input filter, unit, text and focus listener
 * in turn. Text watchers are detached while text is set from the view item and reattached only
 * when the item is enabled, so updates from the view item are not reported back. The shared error
 * line shows the first value's error by default and switches to the error of whichever field has
 * focus.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import at.solvonex.mobile.csslib.log.java.Log
import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher
import com.pelberio.shared.ui.databinding.DecimalPairInputListItemBinding
import com.pelberio.shared.ui.extensions.applyDefaultTextStyle
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.values.toLocalizedBigDecimal
import com.pelberio.shared.ui.viewComponents.ViewComponent
import java.math.BigDecimal

class DecimalPairInputListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ViewComponent<DecimalPairInputViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Called with the parsed value after each user edit of the first field, and not called when
     * the text cannot be parsed.
     */
    var onValueOneChanged: ((value: BigDecimal) -> (Unit))? = null
    /**
     * Works like onValueOneChanged, for the second field.
     */
    var onValueTwoChanged: ((value: BigDecimal) -> (Unit))? = null

    private val binding: DecimalPairInputListItemBinding =
        DecimalPairInputListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Parses the text with toLocalizedBigDecimal and forwards it; a parse failure is only logged,
     * so the callback is skipped for that text.
     */
    private var valueOneTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            try {
                onValueOneChanged?.invoke(s.toString().toLocalizedBigDecimal())
            } catch (exception: Exception) {
                Log.d(this, "Could not dispatch changed value as decimal $s. Error: ${exception.localizedMessage}")
            }
        }
    }

    private var valueTwoTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            try {
                onValueTwoChanged?.invoke(s.toString().toLocalizedBigDecimal())
            } catch (exception: Exception) {
                Log.d(this, "Could not dispatch changed value as decimal $s. Error: ${exception.localizedMessage}")
            }
        }
    }

    fun showDivider(shown: Boolean) = binding.listItem.show(shown)

    override fun render(viewItem: DecimalPairInputViewItem) {

        enableLayout(viewItem.isEnabled)

        show(viewItem.isVisible)
        binding.title.text = viewItem.title
        // The first value's error is shown by default; renderValue replaces it when either field
        // has focus.
        binding.error.text = viewItem.valueViewItemOne.errorText
        binding.error.show(viewItem.valueViewItemOne.isErrorTextVisible)

        renderValue(
            valueViewItem = viewItem.valueViewItemOne,
            value = binding.valueOne,
            valueUnit = binding.valueUnitOne,
            isEnabled = viewItem.isEnabled,
            textWatcher = valueOneTextWatcher
        )

        renderValue(
            valueViewItem = viewItem.valueViewItemTwo,
            value = binding.valueTwo,
            valueUnit = binding.valueUnitTwo,
            isEnabled = viewItem.isEnabled,
            textWatcher = valueTwoTextWatcher
        )
    }

    private fun renderValue(
        valueViewItem: DecimalValueViewItem,
        value: EditText,
        valueUnit: TextView,
        isEnabled: Boolean,
        textWatcher: TextWatcher
    ) {

        // Read before setText, so it reflects what the user left in the field.
        val isCleared = value.text.isNullOrEmpty()

        value.filters = arrayOf(
            DecimalNumberInputFilter.createMaximumFractionDigitsFilter(valueViewItem.maximumFractionDigits)
        )

        valueUnit.text = valueViewItem.valueUnit

        // Removed before setText so that the update from the view item is not dispatched as a user
        // edit.
        value.removeTextChangedListener(textWatcher)

        // A focused field keeps the user's text so typing is not overwritten mid-edit, unless it
        // is empty, in which case the item's value is filled in.
        if (!value.hasFocus() || isCleared) {
            value.setText(valueViewItem.value)
        }

        // Selecting the filled-in value lets the next keystroke replace it.
        if (value.hasFocus() && isCleared) {
            value.selectAll()
        }

        if (value.hasFocus()) {
            binding.error.text = valueViewItem.errorText
            binding.error.show(valueViewItem.isErrorTextVisible)
        }

        // Set again on each render so it uses the latest valueViewItem; losing focus restores that
        // item's value, and gaining focus shows its error.
        value.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (!hasFocus) value.setText(valueViewItem.value)
                else {
                    binding.error.text = valueViewItem.errorText
                    binding.error.show(valueViewItem.isErrorTextVisible)
                }
            }
        }

        // A disabled item gets no watcher, so its edits are never reported.
        if (isEnabled) value.addTextChangedListener(textWatcher)
    }

    /**
     * Disabling stops both fields from being clicked or focused, so they cannot be edited, and
     * resets the values and units to the default text style.
     */
    private fun enableLayout(enable: Boolean) {

        binding.valueOne.isClickable = enable
        binding.valueOne.isFocusable = enable

        binding.valueTwo.isClickable = enable
        binding.valueTwo.isFocusable = enable

        if (!enable) {
            binding.valueOne.applyDefaultTextStyle()
            binding.valueUnitOne.applyDefaultTextStyle()
            binding.valueTwo.applyDefaultTextStyle()
            binding.valueUnitTwo.applyDefaultTextStyle()
        }
    }
}
