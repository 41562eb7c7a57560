/*
 * Wraps a TextInputContainer inflated from its own layout and passes rendering, focus requests and
 * the value-change callback through to it, so callers never touch the container directly.
 */
package com.pelberio.shared.ui.viewComponents.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.pelberio.shared.ui.databinding.TextInputBinding
import com.pelberio.shared.ui.viewComponents.ViewComponent

class TextInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ViewComponent<TextInputViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Setting this also pushes the callback into the container, whose text watcher calls it, so it
     * works whether set before or after rendering.
     */
    var onValueChanged: ((String) -> Unit)? = null
        set(value) {
            field = value
            binding.textInputContainer.onValueChanged = value
        }

    /**
     * Attached as a child of this view at construction, so the container exists before any setter
     * or render call.
     */
    val binding: TextInputBinding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)

    fun focus() {
        binding.textInputContainer.focus()
    }

    override fun render(viewItem: TextInputViewItem) {
        binding.textInputContainer.render(viewItem)
    }
}
