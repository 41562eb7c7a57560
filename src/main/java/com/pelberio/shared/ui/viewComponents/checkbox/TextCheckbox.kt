/*
 * Shows a titled checkbox row driven by a TextCheckboxViewItem. Toggling it passes the item's
 * checkedValue or uncheckedValue to onCheckedValueChanged. Each render call rebinds the title, the
 * checked state and both listeners.
 */
package com.pelberio.shared.ui.viewComponents.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.pelberio.shared.ui.databinding.TextCheckboxBinding
import com.pelberio.shared.ui.viewComponents.ViewComponent

class TextCheckbox<ValueType> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewComponent<TextCheckboxViewItem<ValueType>>(context, attrs, defStyleAttr, defStyleRes) {

    var onCheckedValueChanged: ((ValueType) -> Unit)? = null

    private val binding = TextCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(viewItem: TextCheckboxViewItem<ValueType>) {
        binding.title.text = viewItem.title
        binding.checkbox.isChecked = viewItem.isChecked
        // The listener captures this viewItem, so later toggles report the values of the item most
        // recently rendered.
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            onCheckedValueChanged?.invoke(if (checked) viewItem.checkedValue else viewItem.uncheckedValue)
        }
        // A click anywhere on the row is forwarded to the checkbox, and that fires the listener
        // above.
        binding.root.setOnClickListener {
            binding.checkbox.performClick()
        }
    }
}
