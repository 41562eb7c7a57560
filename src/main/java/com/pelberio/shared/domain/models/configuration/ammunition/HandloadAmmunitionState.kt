/*
 * Snapshot of a handload's id, info and configured values, which also exposes them as
 * AmmunitionValues built once at construction.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import java.util.UUID

data class HandloadAmmunitionState(
  val id: UUID,
  val info: HandloadAmmunitionInfo,
  val configuredValues: HandloadAmmunitionValues
) {
  val values: AmmunitionValues = AmmunitionValues(
    configuredValues.bulletWeight,
    configuredValues.muzzleVelocity,
    configuredValues.ballisticCoefficients
  )
}
