/*
 * Builds the spinner model for choosing a point width: the receiver becomes the preselected entry
 * and every PointWidthSetting constant becomes one option. Each option pairs the enum value with
 * its localized label, obtained by mapping the constant to a string resource and resolving it
 * through the given ResourceProvider.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth as PointWidthSetting
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object PointWidth {

    /**
     * Options keep the order of values(); the selected item is a separate instance built by the
     * same helper as its matching option.
     */
    fun PointWidthSetting.toTextSpinnerViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<PointWidthSetting> = TextSpinnerViewItem(
        title = titleResId.asResourceString(resourceProvider),
        spinnerItems = PointWidthSetting.values().map { it.toTextSpinnerItem(resourceProvider) },
        selectedItem = this.toTextSpinnerItem(resourceProvider)
    )

    private fun PointWidthSetting.toTextSpinnerItem(
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<PointWidthSetting> = TextSpinnerItem(
        displayItem = this.toDisplayResId().asResourceString(resourceProvider),
        item = this
    )

    @StringRes
    private fun PointWidthSetting.toDisplayResId() = when (this) {
        PointWidthSetting.SMALL -> R.string.POINTWIDTH_SMALL
        PointWidthSetting.MEDIUM -> R.string.POINTWIDTH_MEDIUM
        PointWidthSetting.LARGE -> R.string.POINTWIDTH_LARGE
    }

}
