/*
 * An edit text that applies the shared custom typeface in each constructor and, whenever it gains
 * focus, moves the cursor to the end of its current text.
 */
package com.pelberio.shared.ui.viewComponents.font

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.pelberio.shared.ui.utils.CustomFontHelper

class CustomFontEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        CustomFontHelper.setTypeFace(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CustomFontHelper.setTypeFace(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        CustomFontHelper.setTypeFace(this)
    }

    /**
     * The base focus handling runs first so it cannot undo the cursor placement. For example,
     * focusing a field holding "12.5" sets the selection to 4, after the final digit. Any
     * exception while reading the text or moving the cursor is printed and swallowed, so the focus
     * change itself still completes.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            try {
                val text: Editable = this.text!!
                setSelection(text.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
