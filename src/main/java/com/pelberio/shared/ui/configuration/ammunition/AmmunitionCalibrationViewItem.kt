/*
 * Holds a confirm-enabled flag and toggle state; the empty companion lets companion extension
 * functions be declared on the type.
 */
package com.pelberio.shared.ui.configuration.ammunition

import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonViewItem

data class AmmunitionCalibrationViewItem(val isConfirmEnabled: Boolean, val activeAmmunitionToggle: ToggleButtonViewItem) {

    companion object
}
