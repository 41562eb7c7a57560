/*
 * A text view that applies the shared custom typeface in each constructor and can be driven by a
 * TextViewItem through render.
 */
package com.pelberio.shared.ui.viewComponents.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.utils.CustomFontHelper

class CustomFontTextView : AppCompatTextView {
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
     * Copies the item's text first, then passes its visibility flag to the show extension. For
     * TextViewItem.empty(), that means blank text and show(false).
     */
    fun render(viewItem: TextViewItem) {
        text = viewItem.text
        show(viewItem.isVisible)
    }
}
