/*
 * Holds the weather and altitude inputs as one immutable value object. Each update returns a new
 * copy through the data-class copy, leaving the receiver unchanged. The pressure and sea-level
 * updates each derive the other field from the given value, so the two stay paired.
 */
package com.pelberio.shared.domain.models.configuration.externalConditions

import com.pelberio.shared.domain.models.base.ValueObject
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.Humidity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.SeaLevel
import com.pelberio.shared.domain.models.values.Temperature
import com.pelberio.shared.domain.models.values.toAirPressure
import com.pelberio.shared.domain.models.values.toSeaLevel

data class ExternalConditions(
    val airPressure: Pressure,
    val humidity: Humidity,
    val seaLevel: SeaLevel,
    val temperature: Temperature,
) : ValueObject {
    /**
     * Replaces the pressure and recomputes seaLevel from it, so an older sea level is not left
     * beside a new pressure; updateSeaLevel does the reverse.
     */
    fun updateAirPressure(value: Pressure) = copy(
        airPressure = value,
        seaLevel = value.toSeaLevel(),
    )

    fun updateSeaLevel(value: SeaLevel) = copy(
        airPressure = value.toAirPressure(),
        seaLevel = value
    )

    fun updateHumidity(value: Humidity) = copy(
        humidity = value,
    )

    fun updateTemperature(value: Temperature) = copy(
        temperature = value,
    )

    /**
     * The checks run in order and stop at the first failing field; humidity is the only one
     * checked without the measurement system.
     */
    fun isValid(measurementSystem: MeasurementSystem): Boolean {
        return airPressure.isValid(measurementSystem)
                && humidity.isValid()
                && seaLevel.isValid(measurementSystem)
                && temperature.isValid(measurementSystem)
    }

    companion object {
        /**
         * Builds every field from its own default for the given system.
         */
        fun createDefault(measurementSystem: MeasurementSystem) = ExternalConditions(
            airPressure = Pressure.default(measurementSystem),
            humidity = Humidity.default(),
            seaLevel = SeaLevel.default(measurementSystem),
            temperature = Temperature.default(measurementSystem),
        )
    }
}
