package com.pelberio.shared.ui.trackingAssistant.components.orientation.device

/** The device's orientation in radians, as SensorManager.getOrientation gives it. */
data class OrientationAngles(
    val azimuth: Float,
    val pitch: Float,
    val roll: Float
)
