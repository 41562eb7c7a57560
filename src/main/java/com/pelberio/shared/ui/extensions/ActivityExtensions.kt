/*
 * Hides an activity's soft keyboard: an extension for Kotlin, and hideKeyboardOf for Java.
 */
package com.pelberio.shared.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
    imm.hideSoftInputFromWindow(window.decorView.rootView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
