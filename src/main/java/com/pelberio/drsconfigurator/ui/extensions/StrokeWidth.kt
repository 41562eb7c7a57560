/*
 * Builds the spinner model for choosing a stroke width from the three-value StrokeWidthSetting:
 * the receiver is preselected and each constant becomes an option in declaration order. Labels
 * come from toDisplayResId and are resolved through the ResourceProvider when the model is built.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth as StrokeWidthSetting
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object StrokeWidth {

    fun StrokeWidthSetting.toTextSpinnerViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<StrokeWidthSetting> = TextSpinnerViewItem(
        title = titleResId.asResourceString(resourceProvider),
        spinnerItems = StrokeWidthSetting.values().map { it.toTextSpinnerItem(resourceProvider) },
        selectedItem = this.toTextSpinnerItem(resourceProvider)
    )

    @StringRes
    private fun StrokeWidthSetting.toDisplayResId(): Int = when (this) {
        // These are the same string resources StrokeWidthV2 uses for SMALL, MEDIUM and LARGE, so
        // both setting versions show identical labels for those sizes.
        StrokeWidthSetting.SMALL -> R.string.STROKE_WIDTH_NAME_FOR_SMALL
        StrokeWidthSetting.MEDIUM -> R.string.STROKE_WIDTH_NAME_FOR_MEDIUM
        StrokeWidthSetting.LARGE -> R.string.STROKE_WIDTH_NAME_FOR_LARGE
    }

    private fun StrokeWidthSetting.toTextSpinnerItem(
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<StrokeWidthSetting> = TextSpinnerItem(
        displayItem = this.toDisplayResId().asResourceString(resourceProvider),
        item = this
    )

}
