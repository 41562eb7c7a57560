/*
 * Bundles bullet weight, muzzle velocity and G1/G7 ballistic coefficients, and checks them against
 * a measurement system and a calculation model.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity

data class AmmunitionValues(
    val bulletWeight: BulletWeight,
    val muzzleVelocity: MuzzleVelocity,
    val ballisticCoefficients: BallisticCoefficients
) {
    /**
     * Only the coefficient selected by calculationModel is checked, so the other one may still be
     * invalid.
     */
    fun isValid(calculationModel: CalculationModel, measurementSystem: MeasurementSystem): Boolean =
        bulletWeight.isValid(measurementSystem)
                && muzzleVelocity.isValid(measurementSystem)
                && ballisticCoefficients.isValid(calculationModel)

    /**
     * Like isValid but skips the coefficients, so it can pass while the selected coefficient is
     * invalid.
     */
    fun isValidForBallisticCoefficientCalculation(measurementSystem: MeasurementSystem): Boolean =
        muzzleVelocity.isValid(measurementSystem) && bulletWeight.isValid(measurementSystem)
}
