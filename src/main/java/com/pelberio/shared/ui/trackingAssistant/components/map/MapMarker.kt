/*
 * Exposes a map Marker's removal, id, title and position without handing out the Marker itself.
 */
package com.pelberio.shared.ui.trackingAssistant.components.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Wraps a [Marker] placed on the map.
 */
class MapMarker(private val marker: Marker) {

    fun remove() {
        marker.remove()
    }

    val generatedId: String
        get() = marker.id

    /**
     * A marker without a title yields an empty string.
     */
    val title: String
        get() = marker.title ?: ""

    val position: LatLng
        get() = marker.position
}
