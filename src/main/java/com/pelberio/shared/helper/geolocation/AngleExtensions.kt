/*
 * Degree and radian conversions: any Number to radians, a Double back to degrees.
 */
package com.pelberio.shared.helper.geolocation

val Number.degreeToRad: Double
    get() = Math.toRadians(toDouble())

val Double.rad2Degree: Double
    get() = Math.toDegrees(this)
