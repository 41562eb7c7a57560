/*
 * Draws a two-option toggle from a ToggleButtonViewItem and reports taps through a callback. Each
 * render sets both labels, checks whichever button matches checkedToggleButton and unchecks the
 * other, then reattaches click listeners that pass FIRST or SECOND.
 */
package com.pelberio.shared.ui.viewComponents.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pelberio.shared.ui.databinding.ToggleButtonBinding
import com.pelberio.shared.ui.viewComponents.ViewComponent

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewComponent<ToggleButtonViewItem>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Looked up inside each click listener at tap time, so it may be set or replaced after render;
     * while null, taps report nothing.
     */
    var onToggleButtonClicked: ((toggleButtonType: ToggleButtonType) -> Unit?)? = null

    val binding = ToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(viewItem: ToggleButtonViewItem) {
        with(binding.firstButton) {
            text = viewItem.firstButtonText
            isChecked = viewItem.checkedToggleButton == ToggleButtonType.FIRST
            setOnClickListener { onToggleButtonClicked?.invoke(ToggleButtonType.FIRST) }
        }

        with(binding.secondButton) {
            text = viewItem.secondButtonText
            isChecked = viewItem.checkedToggleButton == ToggleButtonType.SECOND
            setOnClickListener { onToggleButtonClicked?.invoke(ToggleButtonType.SECOND) }
        }
    }
}
