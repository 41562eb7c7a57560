package com.pelberio.shared.ui.viewComponents.toggle

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * When subclassing button, radioButton or checkBox, which are derivates of CompoundButton unfortunately they are "toggling"
 * the selected state on click (when you use them). When we like to use the checked state in another way e.g. in a selector
 * we have to remove this toggling.
 */
class NonTogglingCompoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : CompoundButton(context, attrs, defStyleAttr, defStyleRes) {

    override fun toggle() {
        // do nothing here to not toggle on click
    }
}
