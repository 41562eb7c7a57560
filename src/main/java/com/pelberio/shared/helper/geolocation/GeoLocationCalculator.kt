package com.pelberio.shared.helper.geolocation

import android.location.Location

interface GeoLocationCalculator {
    /**
     * compute the destination geolocation (also including the altitude/elevation) based on the source geolocation,
     * a distance and a direction
     *
     * @param sourceAltitude "vertical" altitude of the position you want to compute the next target position
     * @param sourceLat latitude of the source point in degrees
     * @param sourceLong longitude of the source point in degrees
     * @param directionDegrees direction in degrees
     * @param distance meters
     * @param gradientDegrees The angle in the vertical plane (up/down) in order to calculate the elevation
     */
    fun calculateDestinationPoint(
        sourceAltitude: Double,
        sourceLat: Double,
        sourceLong: Double,
        directionDegrees: Double,
        distance: Int,
        gradientDegrees: Int
    ): Location

    /**
     * Calculate the direction (lat and long) from source to destination
     *
     * @param sourceLat Latitude of the starting point
     * @param sourceLong Longitude of the starting point
     * @param destLat Latitude of the destination (ending) point
     * @param destLong Longitude of the destination (ending) point
     * @param compassHeading orientation of the compass in degrees
     *
     * @return [Double] the direction in radians
     */
    fun calculateDirectionToDestinationPointInRadians(
        sourceLat: Double, sourceLong: Double,
        destLat: Double, destLong: Double, compassHeading: Double
    ): Double

    /**
     * calculate the directed distance from source point to destination point
     *
     * @param sourceLat latitude of the source point in degrees
     * @param sourceLong longitude of the source point in degrees
     * @param sourceAltitude meters
     * @param destLat latitude of the destination point in degrees
     * @param destLong longitude of the destination point in degrees
     * @param destAltitude meters
     *
     * @return the distance of the source point to the destination point or vice versa as [Double]
     */
    fun calculateDistanceFromCoordinatesInMeter(
        sourceLat: Double,
        sourceLong: Double,
        sourceAltitude: Double,
        destLat: Double,
        destLong: Double,
        destAltitude: Double
    ): Double

    /**
     * Convert radian-based [Double] value into a degree-based [Double] value
     *
     * @param radians the value in radians
     * @return [Double] the resulting degrees
     */
    fun convertRadiansToDegrees(radians: Double): Double

    /**
     * Normalize a compass [Double] value to a compass degree range between 0-360°;
     * values outside of 0-180 get 360 added.
     * Example: compass value read from this sensor is -90, the compass degree value is 270 degrees
     *
     * @param value the [Double] value to be normalized
     * @return the normalized compass value/degree
     */
    fun normalizeDegrees(value: Double): Double
}
