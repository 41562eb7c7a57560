/*
 * Builds the spinner model for choosing what a slot shows: the receiver is preselected and every
 * SlotTypeSetting constant becomes one option. Each option carries the enum value itself, so a
 * choice maps straight back to the setting, plus a label resolved from a string resource through
 * the ResourceProvider.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType as SlotTypeSetting
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerItem
import com.pelberio.drsconfigurator.ui.spinner.TextSpinnerViewItem
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider

object SlotType {

    fun SlotTypeSetting.toTextSpinnerViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextSpinnerViewItem<SlotTypeSetting> = TextSpinnerViewItem(
        title = titleResId.asResourceString(resourceProvider),
        spinnerItems = SlotTypeSetting.values().map { it.toTextSpinnerItem(resourceProvider) },
        selectedItem = this.toTextSpinnerItem(resourceProvider)
    )

    private fun SlotTypeSetting.toTextSpinnerItem(
        resourceProvider: ResourceProvider
    ): TextSpinnerItem<SlotTypeSetting> = TextSpinnerItem(
        displayItem = this.toDisplayResId().asResourceString(resourceProvider),
        item = this
    )

    @StringRes
    private fun SlotTypeSetting.toDisplayResId() = when (this) {
        // OFF gets a label like every other constant, so it is listed as an ordinary choice; with
        // no else branch, a new constant needs a label here to compile.
        SlotTypeSetting.OFF -> R.string.SLOT_OFF
        SlotTypeSetting.WIND_SETTING -> R.string.SLOT_WIND_SETTING
        SlotTypeSetting.MUZZLE_VELOCITY -> R.string.SLOT_MUZZLE_VELOCITY
        SlotTypeSetting.TIME_OF_FLIGHT -> R.string.SLOT_TIME_OF_FLIGHT
        SlotTypeSetting.ENERGY -> R.string.SLOT_ENERGY
    }

}
