/*
 * Adapts the five-step StrokeWidthV2Setting to the UI in two ways: a spinner model with the
 * receiver preselected and one labeled option per constant, and a preview image chosen from the
 * stroke width together with a WindForceV2. The spinner path resolves labels through the
 * ResourceProvider at build time, while the image path returns only a mipmap resource id for the
 * caller to load. Neither call depends on the other.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2 as StrokeWidthV2Setting
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object StrokeWidthV2 {

    fun StrokeWidthV2Setting.toTextSpinnerViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<StrokeWidthV2Setting> = TextSpinnerViewItem(
        title = titleResId.asResourceString(resourceProvider),
        spinnerItems = StrokeWidthV2Setting.values().map { it.toTextSpinnerItem(resourceProvider) },
        selectedItem = this.toTextSpinnerItem(resourceProvider)
    )

    @StringRes
    private fun StrokeWidthV2Setting.toDisplayResId(): Int = when (this) {
        // EXTRA_SMALL and EXTRA_LARGE have their own labels; the middle three reuse the strings
        // the three-step StrokeWidth also shows.
        StrokeWidthV2Setting.EXTRA_SMALL -> R.string.STROKE_WIDTH_NAME_FOR_EXTRA_SMALL
        StrokeWidthV2Setting.SMALL -> R.string.STROKE_WIDTH_NAME_FOR_SMALL
        StrokeWidthV2Setting.MEDIUM -> R.string.STROKE_WIDTH_NAME_FOR_MEDIUM
        StrokeWidthV2Setting.LARGE -> R.string.STROKE_WIDTH_NAME_FOR_LARGE
        StrokeWidthV2Setting.EXTRA_LARGE -> R.string.STROKE_WIDTH_NAME_FOR_EXTRA_LARGE
    }

    private fun StrokeWidthV2Setting.toTextSpinnerItem(
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<StrokeWidthV2Setting> = TextSpinnerItem(
        displayItem = this.toDisplayResId().asResourceString(resourceProvider),
        item = this
    )

    // The two weakest wind forces use the "wind1" images, all others the "wind2" images
    @DrawableRes
    fun StrokeWidthV2Setting.toImageResIdWithWindForce(windForceV2: WindForceV2): Int = when (windForceV2) {
        // Any wind force not listed here falls to the else branch; for example LARGE with such a
        // force returns line_stroke_mediumlarge_wind2.
        WindForceV2.ONE_AND_TWO_METERS, WindForceV2.TWO_AND_FOUR_METERS -> when (this) {
            // Image names run one step coarser than the enum: EXTRA_SMALL takes the small image
            // and SMALL the smallmedium one, so each of the five widths still has a distinct
            // picture.
            StrokeWidthV2Setting.EXTRA_SMALL -> R.mipmap.line_stroke_small_wind1
            StrokeWidthV2Setting.SMALL -> R.mipmap.line_stroke_smallmedium_wind1
            StrokeWidthV2Setting.MEDIUM -> R.mipmap.line_stroke_medium_wind1
            StrokeWidthV2Setting.LARGE -> R.mipmap.line_stroke_mediumlarge_wind1
            StrokeWidthV2Setting.EXTRA_LARGE -> R.mipmap.line_stroke_large_wind1
        }
        else -> when (this) {
            StrokeWidthV2Setting.EXTRA_SMALL -> R.mipmap.line_stroke_small_wind2
            StrokeWidthV2Setting.SMALL -> R.mipmap.line_stroke_smallmedium_wind2
            StrokeWidthV2Setting.MEDIUM -> R.mipmap.line_stroke_medium_wind2
            StrokeWidthV2Setting.LARGE -> R.mipmap.line_stroke_mediumlarge_wind2
            StrokeWidthV2Setting.EXTRA_LARGE -> R.mipmap.line_stroke_large_wind2
        }
    }

}
