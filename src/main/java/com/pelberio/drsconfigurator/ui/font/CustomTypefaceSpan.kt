/*
 * Provides a text span that sets one fixed typeface on the paint, both when text is measured and
 * when it is drawn. Instances come only from the companion factories, which load the typeface from
 * the shared FontHelper singleton by font type.
 */
package com.pelberio.drsconfigurator.ui.font

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import com.pelberio.shared.ui.utils.FontHelper

class CustomTypefaceSpan private constructor(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState)
    }

    /**
     * Setting the typeface here as well as in updateDrawState makes layout widths match the glyphs
     * that are actually drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }

    companion object {
        fun regular(context: Context): CustomTypefaceSpan {
            // font type 0: regular
            return CustomTypefaceSpan(
                FontHelper.getInstance().getTypeface(0, context))
        }

        fun bold(context: Context): CustomTypefaceSpan {
            // font type 1: bold
            return CustomTypefaceSpan(
                FontHelper.getInstance().getTypeface(1, context))
        }
    }
}
