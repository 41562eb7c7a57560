/*
 * Maps a ballistic calibration section to the fragment that edits it, which lets the overview
 * fragment choose its detail screen.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview

import androidx.fragment.app.Fragment

import com.pelberio.drsconfigurator.ui.calibration.ammunition.AmmunitionCalibrationFragment
import com.pelberio.drsconfigurator.ui.calibration.externalConditions.ExternalConditionsCalibrationFragment
import com.pelberio.drsconfigurator.ui.calibration.sightHeight.SightHeightCalibrationFragment
import com.pelberio.drsconfigurator.ui.calibration.zeroRangeDistance.ZeroRangeDistanceCalibrationFragment
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection

@Suppress("ComplexMethod")
fun BallisticCalibrationSection.toCalibrationDetailFragment(): Fragment? {
    // Four sections map to fragments, and any other value yields null, which makes the caller skip
    // navigation. A new section needs a case here or selecting it does nothing.
    return when (this) {
        BallisticCalibrationSection.SIGHT_HEIGHT -> SightHeightCalibrationFragment()
        BallisticCalibrationSection.AMMUNITION -> AmmunitionCalibrationFragment()
        BallisticCalibrationSection.EXTERNAL_CONDITIONS -> ExternalConditionsCalibrationFragment()
        BallisticCalibrationSection.ZERO_RANGE_DISTANCE -> ZeroRangeDistanceCalibrationFragment()
        else -> null
    }
}
