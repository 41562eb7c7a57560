/*
 * Converts stored external conditions (pressure, humidity, sea level and temperature) to and from
 * the domain model. Each measured quantity is stored as a pair of metric and imperial strings and
 * read back with parseMeasurementValue. Humidity is a single integer percentage. When a value is
 * missing or cannot be parsed on read, it falls back to its default, and for paired values that
 * default depends on the given measurement system.
 */
package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.entities.configuration.ExternalConditionsEntity
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.Humidity
import com.pelberio.shared.domain.models.values.Pressure
import com.pelberio.shared.domain.models.values.SeaLevel
import com.pelberio.shared.domain.models.values.Temperature

/**
 * Each field falls back on its own: if only airPressureInch is unparseable, pressure takes its
 * default while the other fields keep their stored values.
 */
internal fun ExternalConditionsEntity.toDomainModel(measurementSystem: MeasurementSystem): ExternalConditions {
    return ExternalConditions(
        airPressure = bigDecimalFormat.parseMeasurementValue(airPressureMBar, airPressureInch)
            ?.let { Pressure(it) }
            ?: Pressure.default(measurementSystem),
        humidity = humidityPercentage
            ?.let { Humidity.value(it.toBigDecimal()) }
            ?: Humidity.default(),
        seaLevel = bigDecimalFormat.parseMeasurementValue(seaLevelMeters, seaLevelFeet)
            ?.let { SeaLevel(it) }
            ?: SeaLevel.default(measurementSystem),
        temperature = bigDecimalFormat.parseMeasurementValue(temperatureCelsius, temperatureFahrenheit)
            ?.let { Temperature(it) }
            ?: Temperature.default(measurementSystem),
    )
}

/**
 * Both unit strings are written from the domain value's own metric and imperial sides, so the
 * entity never holds a pair computed here by conversion.
 */
internal fun ExternalConditions.toEntity(existingEntity: ExternalConditionsEntity?): ExternalConditionsEntity {
    return ExternalConditionsEntity().apply {
        existingEntity?.let { id = it.id }
        seaLevelMeters = bigDecimalFormat.format(seaLevel.metricValue)
        seaLevelFeet = bigDecimalFormat.format(seaLevel.imperialValue)
        temperatureCelsius = bigDecimalFormat.format(temperature.metricValue)
        temperatureFahrenheit = bigDecimalFormat.format(temperature.imperialValue)
        airPressureMBar = bigDecimalFormat.format(airPressure.metricValue)
        airPressureInch = bigDecimalFormat.format(airPressure.imperialValue)
        // Fractional humidity is truncated, so 45.9 is stored as 45.
        humidityPercentage = humidity.value.toInt()
    }
}
