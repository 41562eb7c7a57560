/*
 * The four display rotations, from 0 to 270 degrees in quarter turns.
 */
package com.pelberio.shared.ui.trackingAssistant.components.orientation.display

enum class DisplayRotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
