/*
 * Declares lookups by Android resource id for plain and formatted strings, color values and
 * drawables, behind an interface.
 */
package com.pelberio.shared.ui.resource

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getString(@StringRes resourceId: Int): String

    fun getString(@StringRes resourceId: Int, vararg formatArguments: Any): String

    fun getColor(@ColorRes colorResourceId: Int): Int

    fun getDrawable(@DrawableRes resourceId: Int): Drawable
}
