/*
 * Models configuration replies for two device generations as a sealed hierarchy, so a when over
 * ConfigurationResponse can cover V1 and V2 exhaustively. measurementSystem is the only member
 * declared on the base, so it is the one value callers can read without checking the version. Each
 * subclass starts with status UNKNOWN and every field null, and an operation then fills the fields
 * it decodes. Any field that is never assigned stays null, so readers must handle null.
 */
package com.pelberio.drsconfigurator.business.drs.result

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode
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
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

sealed class ConfigurationResponse(statusCode: OperationStatusCode) : OperationResponse(statusCode) {

    /**
     * Each subclass overrides this with its own nullable backing field.
     */
    abstract var measurementSystem: MeasurementSystem?

    class ConfigurationResponseV1 : ConfigurationResponse(OperationStatusCode.UNKNOWN) {
        override var measurementSystem: MeasurementSystem? = null
        var pointWidth: PointWidth? = null
        var strokeWidth: StrokeWidth? = null
        var knockDownPower: KnockDownPower? = null
        var displayDuration: DisplayDuration? = null
        var windForce: WindForce? = null
    }

    /**
     * GetConfigurationV2DrsOperation.fillResponse assigns each field here from offsets 2 to 9 of
     * the reply.
     */
    class ConfigurationResponseV2 : ConfigurationResponse(OperationStatusCode.UNKNOWN) {
        override var measurementSystem: MeasurementSystem? = null
        var tiltMessage: TiltMessage? = null
        var wind: Wind? = null
        var adaptiveBrightness: AdaptiveBrightness? = null
        var displayDuration: DisplayDuration? = null
        var windForce: WindForceV2? = null
        var strokeWidth: StrokeWidthV2? = null
        /**
         * The three slots are decoded from consecutive bytes 7, 8 and 9.
         */
        var slot1: SlotType? = null
        var slot2: SlotType? = null
        var slot3: SlotType? = null
        var pointType: PointType? = null
    }
}
