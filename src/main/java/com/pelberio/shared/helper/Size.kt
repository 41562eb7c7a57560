/*
 * Integer width and height; isValid holds only when both exceed zero, so 0 by 10 is invalid.
 */
package com.pelberio.shared.helper

data class Size(val width: Int, val height: Int) {
    val isValid: Boolean
        get() = width > 0 && height > 0
}
