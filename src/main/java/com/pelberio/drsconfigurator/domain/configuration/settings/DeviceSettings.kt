/*
 * Models a device's editable settings as an immutable sealed hierarchy with one variant per
 * settings layout. V1 holds knock-down power, wind force, stroke width and point width. V2 holds
 * point type, tilt message, three slots, wind and adaptive brightness. Both variants share a
 * display duration, and that duration alone decides validity. Each update method returns a new
 * copy with one field replaced, so callers must keep the returned value. The base companion picks
 * which variant's defaults fit a given device type.
 */
package com.pelberio.drsconfigurator.domain.configuration.settings

import com.pelberio.drsconfigurator.domain.configuration.DeviceType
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

import java.math.BigDecimal

sealed class DeviceSettings {
    abstract val displayDuration: DisplayDuration
    /**
     * Only the display duration is checked, so any combination of the other fields passes as long
     * as the duration is valid.
     */
    fun isValid(): Boolean = this.displayDuration.isValid()

    /**
     * Because this is a data class, two V1 settings with equal fields compare equal, and every
     * update below is built on the generated copy.
     */
    data class DeviceSettingsV1(
        val knockDownPower: KnockDownPower,
        val windForce: WindForce,
        override val displayDuration: DisplayDuration,
        val strokeWidth: StrokeWidth,
        val pointWidth: PointWidth
    ) : DeviceSettings() {

        companion object {
            /**
             * The arguments are positional and must follow constructor order, where display
             * duration sits third.
             */
            fun default(): DeviceSettingsV1 {
                return DeviceSettingsV1(
                    KnockDownPower.default(),
                    WindForce.default(),
                    DisplayDuration.default(),
                    StrokeWidth.default(),
                    PointWidth.default()
                )
            }
        }

        fun updateKnockDownPower(knockDownPower: KnockDownPower): DeviceSettingsV1 {
            return this.copy(knockDownPower = knockDownPower)
        }

        fun updateWindForce(windForce: WindForce): DeviceSettingsV1 {
            return this.copy(windForce = windForce)
        }

        fun updateDisplayDuration(displayDuration: BigDecimal?): DeviceSettingsV1 {
            // A null input resets the duration to the default rather than keeping the current
            // value. A non-null value goes through DisplayDuration.value, which applies the shared
            // duration configuration before it is stored.
            val newDisplayDuration = displayDuration?.let { DisplayDuration.value(it) } ?: DisplayDuration.default()
            return this.copy(displayDuration = newDisplayDuration)
        }

        fun updateStrokeWidth(strokeWidth: StrokeWidth): DeviceSettingsV1 {
            return this.copy(strokeWidth = strokeWidth)
        }

        fun updatePointWidth(pointWidth: PointWidth): DeviceSettingsV1 {
            return this.copy(pointWidth = pointWidth)
        }
    }

    data class DeviceSettingsV2(
        override val displayDuration: DisplayDuration,
        val pointType: PointType,
        val strokeWidth: StrokeWidthV2,
        val tiltMessage: TiltMessage,
        val slot1: SlotType,
        val slot2: SlotType,
        val slot3: SlotType,
        val windForce: WindForceV2,
        val wind: Wind,
        val adaptiveBrightness: AdaptiveBrightness
    ) : DeviceSettings() {

        companion object {
            fun default(): DeviceSettingsV2 {
                // All three slots start from the same SlotType default. Adaptive brightness is
                // built with defaultValue() rather than default().
                return DeviceSettingsV2(
                    DisplayDuration.default(),
                    PointType.default(),
                    StrokeWidthV2.default(),
                    TiltMessage.default(),
                    SlotType.default(),
                    SlotType.default(),
                    SlotType.default(),
                    WindForceV2.default(),
                    Wind.default(),
                    AdaptiveBrightness.defaultValue()
                )
            }
        }

        fun updateDisplayDuration(displayDuration: BigDecimal?): DeviceSettingsV2 {
            // This uses the same null rule as the V1 version: null means reset to the default, not
            // keep the current value.
            val newDisplayDuration = displayDuration?.let { DisplayDuration.value(it) } ?: DisplayDuration.default()
            return this.copy(displayDuration = newDisplayDuration)
        }

        fun updatePointType(pointType: PointType): DeviceSettingsV2 {
            return this.copy(pointType = pointType)
        }

        fun updateStrokeWidth(strokeWidth: StrokeWidthV2): DeviceSettingsV2 {
            return this.copy(strokeWidth = strokeWidth)
        }

        fun updateTiltMessage(tiltMessage: TiltMessage): DeviceSettingsV2 {
            return this.copy(tiltMessage = tiltMessage)
        }

        /**
         * The slots are independent fields, and nothing here stops two slots from holding the same
         * SlotType.
         */
        fun updateSlot1(slot: SlotType): DeviceSettingsV2 {
            return this.copy(slot1 = slot)
        }

        fun updateSlot2(slot: SlotType): DeviceSettingsV2 {
            return this.copy(slot2 = slot)
        }

        fun updateSlot3(slot: SlotType): DeviceSettingsV2 {
            return this.copy(slot3 = slot)
        }

        fun updateWindForce(windForce: WindForceV2): DeviceSettingsV2 {
            return this.copy(windForce = windForce)
        }

        fun updateWind(wind: Wind): DeviceSettingsV2 {
            return this.copy(wind = wind)
        }

        fun updateAdaptiveBrightness(adaptiveBrightness: AdaptiveBrightness): DeviceSettingsV2 {
            return this.copy(adaptiveBrightness = adaptiveBrightness)
        }

        /**
         * This looks only at wind, not at windForce, so a wind force value can remain set while
         * this returns true.
         */
        fun isWindOff(): Boolean = this.wind == Wind.OFF
    }

    companion object {

        fun default(type: DeviceType): DeviceSettings {
            // The when has no else branch, so it must cover every DeviceType, and adding a type
            // forces a new branch here. Only DRS maps to V1, while DRSv2, DRSv2u1 and DEMO all get
            // V2 defaults.
            return when (type) {
                DeviceType.DRS -> DeviceSettingsV1.default()
                DeviceType.DRSv2, DeviceType.DRSv2u1 -> DeviceSettingsV2.default()
                DeviceType.DEMO -> DeviceSettingsV2.default()
            }
        }
    }
}
