/*
 * Mutable entity that wraps a handload's identity, descriptive info and configured values. Callers
 * within the module change it only through updater functions that replace the info or the values
 * as a whole. The state property exposes a snapshot of all three. Instances come from empty, which
 * uses a random id and defaults, or from create, which rebuilds one from a saved state.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.base.Entity
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.BallisticCoefficientCalculationResult
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import java.util.UUID

class HandloadAmmunition private constructor(
  private val id: UUID,
  private var info: HandloadAmmunitionInfo,
  private var configuredValues: HandloadAmmunitionValues
) : Entity {

  /**
   * This is a getter, so every read builds a new snapshot that reflects the latest updates.
   */
  val state get() = HandloadAmmunitionState(id, info, configuredValues)

  internal fun updateInfo(update: (HandloadAmmunitionInfo) -> HandloadAmmunitionInfo) {
    info = update(info)
  }

  internal fun updateValues(update: (HandloadAmmunitionValues) -> HandloadAmmunitionValues) {
    configuredValues = update(configuredValues)
  }

  internal fun applyValuesFromDatabaseAmmunition(
    values: HandloadAmmunitionValues,
    info: HandloadAmmunitionInfo
  ) {
    // The supplied values and info replace the current ones entirely, with nothing merged from the
    // previous configuration.
    updateValues { values }
    updateInfo { info }
  }

  internal fun applyBallisticCoefficientCalculationResult(
    result: BallisticCoefficientCalculationResult
  ) {
    // Only the coefficient for the result's calculation model is replaced.
    updateValues { it.updateBallisticCoefficient(result.ballisticCoefficient, result.calculationModel) }
  }

  companion object {
    fun empty(measurementSystem: MeasurementSystem): HandloadAmmunition {
      val id = UUID.randomUUID()
      val info = HandloadAmmunitionInfo.empty()
      val values = HandloadAmmunitionValues.createDefault(measurementSystem)

      return HandloadAmmunition(id, info, values)
    }

    fun create(
      state: HandloadAmmunitionState
    ): HandloadAmmunition =
      HandloadAmmunition(state.id, state.info, state.configuredValues)
  }
}
