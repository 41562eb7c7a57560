/*
 * Writes a sight height into a rifle scope mount entity as metric and imperial strings.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.configuration.RifleScopeMountEntity
import com.pelberio.shared.domain.models.values.SightHeight

/**
 * Uses the existing entity only for its id and always returns a new entity.
 */
internal fun SightHeight.toEntity(existingEntity: RifleScopeMountEntity?): RifleScopeMountEntity {
    return RifleScopeMountEntity().apply {
        existingEntity?.let { id = it.id }
        sightHeightCentimeters = bigDecimalFormat.format(metricValue)
        sightHeightInch = bigDecimalFormat.format(imperialValue)
    }
}
