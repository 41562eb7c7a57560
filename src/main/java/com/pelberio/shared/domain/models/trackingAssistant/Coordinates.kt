/*
 * Holds a geographic position as latitude, longitude and altitude values, compared by value.
 */
package com.pelberio.shared.domain.models.trackingAssistant

import com.pelberio.shared.domain.models.base.ValueObject

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double
) : ValueObject
