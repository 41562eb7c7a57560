/*
 * Describes a manufacturer, identified by a UUID, and the ammunition it makes.
 */
package com.pelberio.shared.domain.models.source

import com.pelberio.shared.domain.models.base.ValueObject

import java.util.UUID

data class AmmunitionManufacturer(
    val id: UUID,
    val name: String,
    val munitions: List<Ammunition>
) : ValueObject
