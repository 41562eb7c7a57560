/*
 * A decimal entry component that inflates its layout, limits how many fraction digits can be
 * typed, and reports typed text as a BigDecimal. render installs a fraction-digit filter on the
 * decimal value field and then hands the item to the text input container. onValueChanged connects
 * the container's text callback to parsing with toLocalizedBigDecimal.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import at.solvonex.mobile.csslib.log.java.Log
import com.pelberio.shared.ui.databinding.DecimalInputBinding
import com.pelberio.shared.ui.values.toLocalizedBigDecimal
import com.pelberio.shared.ui.viewComponents.ViewComponent
import java.math.BigDecimal

class DecimalInput
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ViewComponent<DecimalInputViewItem>(context, attrs, defStyleAttr, defStyleRes) {

  val binding = DecimalInputBinding.inflate(LayoutInflater.from(context), this, true)

  fun focus() {
    binding.textInputContainer.focus()
  }

  // The setter installs a container callback that reads this property on each change, so later
  // assignments take effect immediately. Assigning null leaves a wrapper in place that dispatches
  // nothing.
  var onValueChanged: ((BigDecimal) -> Unit)? = null
    set(value) {
      field = value
      binding.textInputContainer.onValueChanged = {
        try {
          // If the text cannot be converted, the exception is logged and no value is dispatched,
          // so listeners only receive successfully parsed numbers.
          onValueChanged?.invoke(it.toLocalizedBigDecimal())
        } catch (e: Exception) {
          Log.d(
            this,
            "Could not dispatch changed value as decimal $it. Error: ${e.localizedMessage}"
          )
        }
      }
    }

  override fun render(viewItem: DecimalInputViewItem) {
    binding.decimalValue.apply {
      // Assigning the filters array replaces any earlier filters, so repeated renders keep exactly
      // one filter, sized to the item's current maximumFractionDigits.
      filters = arrayOf<InputFilter>(
          DecimalNumberInputFilter.createMaximumFractionDigitsFilter(
            viewItem.maximumFractionDigits
          )
      )
    }

    binding.textInputContainer.render(viewItem)
  }
}
