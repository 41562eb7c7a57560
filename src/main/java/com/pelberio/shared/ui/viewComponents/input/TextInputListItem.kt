/*
 * Shows a text input inside a list row. Each render sets or clears the row's click handler based
 * on the enabled flag, then passes the item on to the input. The value callback is forwarded to
 * the input.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelberio.shared.ui.databinding.TextInputListItemBinding
import com.pelberio.shared.ui.viewComponents.ViewComponent

class TextInputListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewComponent<TextInputViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    val binding = TextInputListItemBinding.inflate(LayoutInflater.from(context), this, true)

    var onValueChanged: ((value: String) -> Unit)? = null
        set(value) {
            field = value
            // Forwarded on every assignment, so setting null also removes the input's callback.
            binding.textInput.onValueChanged = value
        }

    fun showDivider(shown: Boolean) = binding.listItem.showDivider(shown)

    override fun render(viewItem: TextInputViewItem) {
        when (viewItem.isEnabled) {
            true -> binding.listItem.setOnClickListener { binding.textInput.focus() }
            // Clearing the listener when the item is disabled stops taps on the row from focusing
            // the input.
            false -> binding.listItem.setOnClickListener(null)
        }

        binding.textInput.render(viewItem)
    }
}
