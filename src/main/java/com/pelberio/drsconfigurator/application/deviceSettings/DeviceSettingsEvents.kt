/*
 * Declares the event types for changes to single device settings, grouped by settings version.
 * Each event is an immutable data class holding the new value of one setting and implements Event
 * so it can be dispatched. V1 and V2 both declare DisplayDurationChanged, StrokeWidthChanged and
 * WindForceChanged, each with its own payload type, so code must name the version group to pick
 * one.
 */
package com.pelberio.drsconfigurator.application.deviceSettings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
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

/**
 * Has no members of its own and only namespaces V1 and V2, so classes with the same simple name
 * can exist side by side, for example DeviceSettingsEvents.V1.WindForceChanged and
 * DeviceSettingsEvents.V2.WindForceChanged.
 */
class DeviceSettingsEvents {

    class V1 {

        data class KnockDownPowerChanged(
            val value: KnockDownPower
        ) : Event

        data class WindForceChanged(
            val value: WindForce
        ) : Event

        /**
         * Unlike the other V1 events, the payload is a nullable BigDecimal, so null is a valid
         * value that handlers of this event must accept.
         */
        data class DisplayDurationChanged(
            val value: BigDecimal?
        ) : Event

        data class PointWidthChanged(
            val value: PointWidth
        ) : Event

        data class StrokeWidthChanged(
            val value: StrokeWidth
        ) : Event
    }

    class V2 {

        /**
         * Has the same shape as V1.DisplayDurationChanged but is a separate type, so the generated
         * equals never treats a V1 and a V2 event as equal, even when both hold the same value.
         */
        data class DisplayDurationChanged(
            val value: BigDecimal?
        ) : Event

        data class PointTypeChanged(
            val value: PointType
        ) : Event

        data class StrokeWidthChanged(
            val value: StrokeWidthV2
        ) : Event

        data class TiltMessageChanged(
            val value: TiltMessage
        ) : Event

        /**
         * Slot1Changed, Slot2Changed and Slot3Changed all carry a SlotType; the slot is identified
         * only by the event class, not by its value.
         */
        data class Slot1Changed(
            val value: SlotType
        ) : Event

        data class Slot2Changed(
            val value: SlotType
        ) : Event

        data class Slot3Changed(
            val value: SlotType
        ) : Event

        data class WindForceChanged(
            val value: WindForceV2
        ) : Event

        data class WindChanged(
            val value: Wind
        ) : Event

        data class AdaptiveBrightnessChanged(
            val value: AdaptiveBrightness
        ) : Event
    }
}
