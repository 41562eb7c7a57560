/*
 * Computes destination points, bearings and 3D distances on a sphere of radius 6371.01 km, and
 * holds no state, so calls can come in any order. Degree inputs become radians with degreeToRad
 * and go back with rad2Degree. Distance arguments and results are in meters, though the surface
 * math runs in kilometers.
 */
package com.pelberio.shared.helper.geolocation

import android.location.Location
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class GeoLocationCalculatorImpl : GeoLocationCalculator {
    override fun calculateDestinationPoint(
        sourceAltitude: Double,
        sourceLat: Double,
        sourceLong: Double,
        directionDegrees: Double,
        distance: Int,
        gradientDegrees: Int
    ): Location {
        val earthRadius = 6371.01
        // horizontal part of the distance
        val distanceInKm = cos(gradientDegrees.degreeToRad) * distance.toDouble() / 1_000
        // Dividing by the radius in km turns that length into a central angle in radians.
        val angularDistanceToNextPosition = distanceInKm / earthRadius
        val final_lat = sourceLat.degreeToRad
        val final_long = sourceLong.degreeToRad
        val distance_degree = directionDegrees.degreeToRad
        val gradientRadians = gradientDegrees.degreeToRad
        // Spherical destination-point formulas; the latitude must come first because the longitude
        // step uses sin(new_lat).
        val new_lat = asin(
            sin(final_lat)
                    * cos(angularDistanceToNextPosition) + cos(final_lat)
                    * sin(angularDistanceToNextPosition)
                    * cos(distance_degree)
        )
        val new_long = final_long + atan2(
            sin(distance_degree) * sin(
                angularDistanceToNextPosition
            ) * cos(final_lat),
            cos(angularDistanceToNextPosition) - sin(final_lat) * sin(new_lat)
        )
        val result_latitude = new_lat.rad2Degree
        val result_longitude = new_long.rad2Degree
        // Altitude drops by the full slope distance times the sine of the gradient's magnitude, so
        // 100 m at 30° or at -30° ends 50 m lower.
        val result_altitude =
            sourceAltitude - distance * sin(
                if (gradientDegrees < 0) -1 * gradientRadians else gradientRadians
            )
        val location = Location("GeoLocationCalculator")
        location.latitude = result_latitude
        location.longitude = result_longitude
        location.altitude = result_altitude
        return location
    }

    override fun calculateDirectionToDestinationPointInRadians(
        sourceLat: Double, sourceLong: Double,
        destLat: Double, destLong: Double, compassHeading: Double
    ): Double {
        val lat1 = sourceLat.degreeToRad
        val lat2 = destLat.degreeToRad
        val deltaLong = destLong.degreeToRad - sourceLong.degreeToRad
        val y = sin(deltaLong) * cos(lat2)
        val f = cos(lat1) * sin(lat2) -
                sin(lat1) * cos(lat2) * cos(deltaLong)
        // Initial great-circle bearing from north, in the range -π..π.
        val brng = atan2(y, f)
        // The result is not wrapped after the heading is taken off: a bearing of -π/2 with a
        // heading of 180° gives -3π/2.
        return brng - compassHeading.degreeToRad
    }

    override fun calculateDistanceFromCoordinatesInMeter(
        sourceLat: Double,
        sourceLong: Double,
        sourceAltitude: Double,
        destLat: Double,
        destLong: Double,
        destAltitude: Double
    ): Double {
        val r = 6371.01 // Radius of the earth
        val latDistance = (destLat - sourceLat).degreeToRad
        val lonDistance = (destLong - sourceLong).degreeToRad
        // Haversine term; c below is the central angle, so horizontalDistance is the arc length.
        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + cos(sourceLat.degreeToRad) * cos(destLat.degreeToRad)
                * sin(lonDistance / 2) * sin(lonDistance / 2))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val horizontalDistance = r * c * 1000 // convert to meters
        val elevationDistance = sourceAltitude - destAltitude
        // Pythagoras joins the arc length and the altitude difference, rounded to whole meters:
        // 300 m apart and 400 m higher gives 500.0.
        return Math.round(
            sqrt(elevationDistance * elevationDistance + horizontalDistance * horizontalDistance)
        ).toDouble()
    }

    override fun convertRadiansToDegrees(radians: Double): Double = radians * 180.0 / PI

    /**
     * Values from 0 to 180 pass through unchanged; all others wrap into 0..360, so -90 becomes 270
     * and 400 becomes 40.
     */
    override fun normalizeDegrees(value: Double): Double =
        if (value in 0.0..180.0) value else ((value % 360.0) + 360.0) % 360.0
}
