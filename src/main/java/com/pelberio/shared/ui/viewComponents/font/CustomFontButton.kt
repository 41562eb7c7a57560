/*
 * A button that applies the shared custom typeface through CustomFontHelper.setTypeFace in each of
 * its three constructors, so the font is set whether the button is created in code or inflated
 * from XML.
 */
package com.pelberio.shared.ui.viewComponents.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.pelberio.shared.ui.utils.CustomFontHelper

class CustomFontButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        CustomFontHelper.setTypeFace(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CustomFontHelper.setTypeFace(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        CustomFontHelper.setTypeFace(this)
    }
}
