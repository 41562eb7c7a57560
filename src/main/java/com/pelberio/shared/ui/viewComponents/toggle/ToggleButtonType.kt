/*
 * Names which of the two toggle buttons is checked or was tapped.
 */
package com.pelberio.shared.ui.viewComponents.toggle

enum class ToggleButtonType {
    FIRST,
    SECOND
}
