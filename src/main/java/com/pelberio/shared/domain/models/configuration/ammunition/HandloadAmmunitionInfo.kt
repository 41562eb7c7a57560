/*
 * Immutable, nullable manufacturer, caliber and name for a handload, where each update method
 * returns a copy with one field changed.
 */
package com.pelberio.shared.domain.models.configuration.ammunition

import com.pelberio.shared.domain.models.base.ValueObject

data class HandloadAmmunitionInfo(
  override val manufacturerName: String?,
  override val caliber: String?,
  override val name: String?
) : ValueObject, AmmunitionInfo {

  fun updateManufacturerName(value: String): HandloadAmmunitionInfo =
    copy(manufacturerName = value)

  fun updateCaliber(value: String): HandloadAmmunitionInfo =
    copy(caliber = value)

  fun updateName(value: String): HandloadAmmunitionInfo =
    copy(name = value)

  companion object {
    // All fields start as null, and the update methods accept only non-null strings.
    fun empty() = HandloadAmmunitionInfo(
      manufacturerName = null,
      caliber = null,
      name = null
    )
  }
}
