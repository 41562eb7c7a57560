package com.pelberio.drsconfigurator.repositories.converter

import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.domain.configuration.settings.DisplayDuration
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsEntity
import com.pelberio.drsconfigurator.entities.configuration.DeviceSettingsV2Entity

/**
 * Always yields the V1 variant; the stored Int duration becomes a BigDecimal with scale 0, so 5
 * becomes 5 rather than 5.0.
 */
internal fun DeviceSettingsEntity.toDomainModel(): DeviceSettings =
    DeviceSettings.DeviceSettingsV1(
        knockDownPower = KnockDownPower.forValue(knockDownPower),
        windForce = WindForce.forValue(windForce),
        displayDuration = DisplayDuration.value(this.displayDuration.toBigDecimal()),
        strokeWidth = StrokeWidth.forValue(strokeWidth),
        pointWidth = PointWidth.forValue(pointWidth),
    )

/**
 * Returns a new entity on every call, never the one passed in; with null, the id is left as the
 * new entity sets it, and only the id is taken from a non-null entity.
 */
internal fun DeviceSettings.DeviceSettingsV1.toEntity(
    existingEntity: DeviceSettingsEntity?,
): DeviceSettingsEntity =
    DeviceSettingsEntity().apply {
        existingEntity?.let { id = it.id }
        knockDownPower = this@toEntity.knockDownPower.value
        windForce = this@toEntity.windForce.value
        // BigDecimal.toInt drops any fraction, so a duration of 2.7 is stored as 2 and reads back
        // as 2.
        displayDuration = this@toEntity.displayDuration.value.toInt()
        strokeWidth = this@toEntity.strokeWidth.value
        pointWidth = this@toEntity.pointWidth.value
    }

/**
 * V2 counterpart of the V1 read; the three slots go through the same SlotType conversion, so they
 * accept the same raw values.
 */
internal fun DeviceSettingsV2Entity.toDomainModel(): DeviceSettings =
    DeviceSettings.DeviceSettingsV2(
        displayDuration = DisplayDuration.value(displayDuration.toBigDecimal()),
        pointType = PointType.forValue(pointType),
        strokeWidth = StrokeWidthV2.forValue(strokeWidth),
        tiltMessage = TiltMessage.forValue(tiltMessage),
        slot1 = SlotType.forValue(slot1),
        slot2 = SlotType.forValue(slot2),
        slot3 = SlotType.forValue(slot3),
        windForce = WindForceV2.forValue(windForce),
        wind = Wind.forValue(wind),
        adaptiveBrightness = AdaptiveBrightness.forValue(adaptiveBrightness),
    )

internal fun DeviceSettings.DeviceSettingsV2.toEntity(
    existingEntity: DeviceSettingsV2Entity?,
): DeviceSettingsV2Entity =
    DeviceSettingsV2Entity().apply {
        // As in the V1 mapping, only the id is reused, and every other field comes from this
        // model.
        existingEntity?.let { id = it.id }
        // Same truncation as V1: a fractional duration loses its fraction here.
        displayDuration = this@toEntity.displayDuration.value.toInt()
        pointType = this@toEntity.pointType.value
        strokeWidth = this@toEntity.strokeWidth.value
        tiltMessage = this@toEntity.tiltMessage.value
        slot1 = this@toEntity.slot1.value
        slot2 = this@toEntity.slot2.value
        slot3 = this@toEntity.slot3.value
        windForce = this@toEntity.windForce.value
        wind = this@toEntity.wind.value
        adaptiveBrightness = this@toEntity.adaptiveBrightness.value
    }
