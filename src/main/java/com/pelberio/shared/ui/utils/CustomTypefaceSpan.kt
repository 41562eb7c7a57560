/*
 * Applies one fixed typeface to spanned text both when the text is measured and when it is drawn,
 * so layout sizes match what is rendered. The constructor is private; instances come only from the
 * companion factories, which fetch the typeface from FontHelper's shared instance.
 */
package com.pelberio.shared.ui.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan private constructor(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState)
    }

    /**
     * Changing the typeface during measurement as well as drawing keeps the line widths used for
     * layout consistent with the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }

    companion object {

        fun regular(context: Context): CustomTypefaceSpan {
            // 0 = regular font type
            val typeface = FontHelper.getInstance().getTypeface(0, context)
            return CustomTypefaceSpan(typeface)
        }

        fun bold(context: Context): CustomTypefaceSpan {
            // 1 = bold font type
            val typeface = FontHelper.getInstance().getTypeface(1, context)
            return CustomTypefaceSpan(typeface)
        }
    }
}
