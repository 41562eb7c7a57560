/*
 * Immutable bullet weight, muzzle velocity and per-model ballistic coefficients for a handload.
 * Every update returns a new instance through the data class copy. Coefficients are read or
 * replaced for each calculation model through the BallisticCoefficients holder.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.BulletWeight
import com.pelberio.shared.domain.models.values.MuzzleVelocity

data class HandloadAmmunitionValues(
  val bulletWeight: BulletWeight,
  val muzzleVelocity: MuzzleVelocity,
  val ballisticCoefficients: BallisticCoefficients
) : ValueObject {

  fun updateBulletWeight(value: BulletWeight): HandloadAmmunitionValues =
    copy(bulletWeight = value)

  fun updateMuzzleVelocity(value: MuzzleVelocity): HandloadAmmunitionValues =
    copy(muzzleVelocity = value)

  /**
   * Only the ballisticCoefficients field changes, while bullet weight and muzzle velocity are
   * copied over unchanged.
   */
  fun updateBallisticCoefficient(
    value: BallisticCoefficient,
    calculationModel: CalculationModel
  ): HandloadAmmunitionValues =
    copy(ballisticCoefficients = ballisticCoefficients.update(value, calculationModel))

  fun getBallisticCoefficient(calculationModel: CalculationModel): BallisticCoefficient =
    ballisticCoefficients.get(calculationModel)

  companion object {
    // The weight and velocity defaults depend on the measurement system, while the coefficient
    // defaults take no argument.
    fun createDefault(measurementSystem: MeasurementSystem): HandloadAmmunitionValues =
      HandloadAmmunitionValues(
        BulletWeight.default(measurementSystem),
        MuzzleVelocity.default(measurementSystem),
        BallisticCoefficients.default()
      )
  }
}
