/*
 * Declares how reticle line images are chosen from device settings: older settings get a drawable
 * resource ID built from stroke, point and wind values, newer settings get a drawable assembled
 * from settings objects.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce

interface ReticleLineImageProvider {
    @DrawableRes
    fun getReticleLineImageV1ResId(
        strokeWidth: StrokeWidth?,
        pointWidth: PointWidth?,
        windForce: WindForce?
    ): Int

    /**
     * May return null, so callers must handle a missing drawable.
     */
    fun getReticleLineImageV2(deviceSettings: DeviceSettings.DeviceSettingsV2): Drawable?
}
