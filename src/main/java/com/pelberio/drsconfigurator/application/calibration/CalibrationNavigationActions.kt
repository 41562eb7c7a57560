/*
 * Groups the calibration feature's navigation actions, each a NavigationAction, inside one holder
 * class.
 */
package com.pelberio.drsconfigurator.application.calibration

import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection

class CalibrationNavigationActions {
    object DismissCalibration : NavigationAction
    /**
     * Section show and dismiss carry the affected section as data classes. The other actions have
     * no payload and are singleton objects.
     */
    data class ShowCalibrationSection(val section: BallisticCalibrationSection) : NavigationAction
    data class DismissCalibrationSection(val section: BallisticCalibrationSection) : NavigationAction
    object ShowAmmunitionSelection: NavigationAction
    object ShowBallisticCoefficientCalculation : NavigationAction
    object DismissBallisticCoefficientCalculation : NavigationAction
}
