/*
 * Adapts domain Coordinates for Google Maps as a LatLng, and for magnetic-north correction through
 * a GeomagneticField built for the current time, whose declination is exposed directly.
 */
package com.pelberio.shared.ui.trackingAssistant.components.map

import android.hardware.GeomagneticField

import com.google.android.gms.maps.model.LatLng
import com.pelberio.shared.domain.models.trackingAssistant.Coordinates

fun Coordinates.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun Coordinates.toGeomagneticField(): GeomagneticField {
    return GeomagneticField(latitude.toFloat(), longitude.toFloat(), altitude.toFloat(), System.currentTimeMillis())
}

val Coordinates.declination: Float
    get() = toGeomagneticField().declination
