/*
 * Immutable render state for CustomFontTextView, holding the text and a visibility flag.
 */
package com.pelberio.shared.ui.viewComponents.font

data class TextViewItem(val text: String, val isVisible: Boolean) {
    companion object {
        fun empty() = TextViewItem("", false)
    }
}
