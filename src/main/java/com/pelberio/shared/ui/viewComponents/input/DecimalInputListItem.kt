/*
 * A list-row wrapper around DecimalInput that forwards divider, focus and value-change calls to
 * its inner views. On render it sets its own visibility, wires the row click, and passes the item
 * to the inner input.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelberio.shared.ui.databinding.DecimalInputListItemBinding
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.viewComponents.ViewComponent
import java.math.BigDecimal

/**
 * decimal input view as list item
 */
class DecimalInputListItem
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ViewComponent<DecimalInputViewItem>(context, attrs, defStyleAttr, defStyleRes) {

  val binding = DecimalInputListItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun showDivider(shown: Boolean) {
    binding.listItem.showDivider(shown)
  }

  fun focus() {
    binding.decimalInput.focus()
  }

  var onValueChanged: ((BigDecimal) -> Unit)? = null
    set(value) {
      field = value
      // The same lambda is forwarded, so parsing and error logging happen inside DecimalInput.
      binding.decimalInput.onValueChanged = value
    }

  override fun render(viewItem: DecimalInputViewItem) {
    show(viewItem.isVisible)
    // The click listener is reset on every render, so toggling isEnabled takes effect. When the
    // item is disabled, row taps no longer focus the input.
    if (viewItem.isEnabled) {
      binding.listItem.setOnClickListener { binding.decimalInput.focus() }
    } else {
      binding.listItem.setOnClickListener(null)
    }

    binding.decimalInput.render(viewItem)
  }
}
