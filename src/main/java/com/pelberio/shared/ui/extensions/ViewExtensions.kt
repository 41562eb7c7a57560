/*
 * Visibility helpers. show uses GONE rather than INVISIBLE, so a hidden view takes no space.
 */
package com.pelberio.shared.ui.extensions

import android.view.View

fun View.show(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

fun View.focus() {
    isFocusableInTouchMode = true
    requestFocus()
}
