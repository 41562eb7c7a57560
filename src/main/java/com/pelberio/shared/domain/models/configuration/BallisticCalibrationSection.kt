/*
 * Lists the four configuration parts of a ballistic calibration that can be named separately.
 */
package com.pelberio.shared.domain.models.configuration

enum class BallisticCalibrationSection {
    SIGHT_HEIGHT,
    AMMUNITION,
    EXTERNAL_CONDITIONS,
    ZERO_RANGE_DISTANCE
}
