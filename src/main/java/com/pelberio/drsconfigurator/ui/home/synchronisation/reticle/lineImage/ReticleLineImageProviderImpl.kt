/*
 * Picks reticle line images in two ways. For older settings it builds a mipmap resource name from
 * stroke width, point width and wind force, looks it up by name, and falls back to a fixed image
 * with a logged warning when the lookup fails. For newer settings it loads a point drawable and,
 * unless wind is off, stacks a wind-dependent stroke drawable underneath it in a layer.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.DrawableRes

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce
import com.pelberio.drsconfigurator.helper.ResourceIdentifier
import com.pelberio.drsconfigurator.ui.extensions.PointType.toImageResId
import com.pelberio.drsconfigurator.ui.extensions.StrokeWidthV2.toImageResIdWithWindForce
import com.pelberio.shared.ui.resource.ResourceProvider

class ReticleLineImageProviderImpl(
    private val resourceIdentifier: ResourceIdentifier,
    private val resourceProvider: ResourceProvider,
) : ReticleLineImageProvider {

    @DrawableRes
    override fun getReticleLineImageV1ResId(
        strokeWidth: StrokeWidth?,
        pointWidth: PointWidth?,
        windForce: WindForce?,
    ): Int {
        // Null or unmatched values map to "m", "m" and "1". For example SMALL, LARGE and
        // FIVE_AND_TEN_METERS give "reticle_line_strokes_pointl_wind2".
        val identifier = ("reticle_line" +
                "_stroke${getStrokeWidthIdentifier(strokeWidth)}" +
                "_point${getPointWidthIdentifier(pointWidth)}" +
                "_wind${getWindForceIdentifier(windForce)}")
        // A lookup result of 0 counts as not found and triggers the fallback below.
        return resourceIdentifier.getMipmapIdentifier(identifier)
            .takeIf { it != 0 }
            ?: run {
                // Null values still produce a name through the defaults, so this only decides
                // which warning text is logged.
                if (strokeWidth != null && pointWidth != null && windForce != null) {
                    Log.w(TAG, String.format("No reticle line image found for %s %s %s", strokeWidth, pointWidth, windForce))
                } else {
                    Log.w(TAG, "No reticle line image found. One of the parameters was null.")
                }
                // Fall back to the medium stroke / medium point / first wind force image
                R.mipmap.reticle_line_strokem_pointm_wind1
            }
    }

    override fun getReticleLineImageV2(deviceSettings: DeviceSettings.DeviceSettingsV2): Drawable? {
        val pointImage = resourceProvider
            .getDrawable(deviceSettings.pointType.toImageResId())

        // With wind off, only the point image is returned and no stroke image is loaded.
        if (deviceSettings.isWindOff()) {
            return pointImage
        }

        val strokeImage = resourceProvider
            .getDrawable(deviceSettings.strokeWidth.toImageResIdWithWindForce(deviceSettings.windForce))

        // LayerDrawable draws its layers in array order, so the point image is painted over the
        // stroke image.
        return LayerDrawable(arrayOf(strokeImage, pointImage))
    }

    private fun getStrokeWidthIdentifier(strokeWidth: StrokeWidth?): String =
        when (strokeWidth) {
            StrokeWidth.SMALL -> "s"
            StrokeWidth.MEDIUM -> "m"
            StrokeWidth.LARGE -> "l"
            else -> "m"
        }

    private fun getPointWidthIdentifier(pointWidth: PointWidth?): String =
        when (pointWidth) {
            PointWidth.SMALL -> "s"
            PointWidth.MEDIUM -> "m"
            PointWidth.LARGE -> "l"
            else -> "m"
        }

    /**
     * Any value other than these two, including null, becomes "1".
     */
    private fun getWindForceIdentifier(windForce: WindForce?) =
        when (windForce) {
            WindForce.THREE_AND_SIX_METERS -> "1"
            WindForce.FIVE_AND_TEN_METERS -> "2"
            else -> "1"
        }

    companion object {
        private const val TAG = "ReticleLineImageProviderImpl"
    }
}
