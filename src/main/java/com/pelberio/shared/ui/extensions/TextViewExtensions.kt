/*
 * Resets a TextView to the default text color, a normal style and the font that CustomFontHelper
 * sets.
 */
package com.pelberio.shared.ui.extensions

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.utils.CustomFontHelper

fun TextView.applyDefaultTextStyle() {
    setTextColor(ContextCompat.getColor(context, R.color.text_default))
    // Clears any bold or italic style before the custom font is set.
    setTypeface(null, Typeface.NORMAL)
    CustomFontHelper.setTypeFace(this)
}
