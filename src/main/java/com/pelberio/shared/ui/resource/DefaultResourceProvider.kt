/*
 * Resolves Android strings, colors and drawables from the given Context through the
 * ResourceProvider interface. Both string overloads pass the text through replaceFormatter, which
 * rewrites each "%@" to "%s" before it is returned or formatted.
 */
package com.pelberio.shared.ui.resource

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import at.solvonex.mobile.csslib.log.Log

class DefaultResourceProvider(private val context: Context) : com.pelberio.shared.business.resourceprovider.ResourceProvider {

    override fun getString(@StringRes resourceId: Int): String {
        val resourceString = context.getString(resourceId)
        return replaceFormatter(resourceString)
    }

    override fun getString(@StringRes resourceId: Int, vararg formatArguments: Any): String {
        val resourceString = context.getString(resourceId)
        // The rewrite must come before format: "Hi %@" becomes "Hi %s", and format("x") then
        // yields "Hi x".
        return replaceFormatter(resourceString).format(*formatArguments)
    }

    override fun getColor(@ColorRes colorResourceId: Int): Int {
        return ContextCompat.getColor(context, colorResourceId)
    }

    override fun getDrawable(@DrawableRes resourceId: Int): Drawable {
        // Throws NullPointerException if ContextCompat returns null for this id.
        return ContextCompat.getDrawable(context, resourceId)!!
    }

    /**
     * Turns iOS-style "%@" placeholders into Android "%s" placeholders.
     */
    private fun replaceFormatter(resourceString: String): String {
        return try {
            // Neither % nor @ is a regex metacharacter, so the pattern matches "%@" literally.
            resourceString.replace(IOS_FORMATTER.toRegex(), ANDROID_FORMATTER)
        } catch (exception: Exception) {
            Log.e(TAG, "error while replacing formatter in string $resourceString", exception)
            // On failure, the unmodified string is returned after logging.
            resourceString
        }
    }

    companion object {
        private val TAG = DefaultResourceProvider::class.java.name
        const val IOS_FORMATTER = "%@"
        const val ANDROID_FORMATTER = "%s"
    }
}
