/*
 * Holds muzzle velocity and per-model ballistic coefficients as an immutable value. Each update
 * returns a new instance through the data class copy and leaves the receiver unchanged.
 * Coefficients are read or replaced for a single calculation model through the
 * BallisticCoefficients holder.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.MuzzleVelocity

data class DatabaseAmmunitionValues(
  val muzzleVelocity: MuzzleVelocity,
  val ballisticCoefficients: BallisticCoefficients
) : ValueObject {

  fun updateMuzzleVelocity(value: MuzzleVelocity): DatabaseAmmunitionValues =
    copy(muzzleVelocity = value)

  /**
   * Only the entry for calculationModel is handed to BallisticCoefficients.update, and muzzle
   * velocity is carried over as is.
   */
  fun updateBallisticCoefficient(
    value: BallisticCoefficient,
    calculationModel: CalculationModel
  ): DatabaseAmmunitionValues =
    copy(ballisticCoefficients = ballisticCoefficients.update(value, calculationModel))

  fun getBallisticCoefficient(calculationModel: CalculationModel): BallisticCoefficient =
    ballisticCoefficients.get(calculationModel)

  companion object {
    // The velocity default depends on the measurement system, but the coefficient defaults take no
    // argument.
    fun default(measurementSystem: MeasurementSystem): DatabaseAmmunitionValues = DatabaseAmmunitionValues(
      muzzleVelocity = MuzzleVelocity.default(measurementSystem),
      ballisticCoefficients = BallisticCoefficients.default()
    )
  }
}
