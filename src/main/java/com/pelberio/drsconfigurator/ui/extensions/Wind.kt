/*
 * Wraps the wind setting in a checkbox model, resolving its title from a string resource and
 * pairing ON with checked and OFF with unchecked.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind as WindSetting
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem

object Wind {

    /**
     * Mirrors the TiltMessage builder; the receiver is stored as value next to both fixed states.
     */
    fun WindSetting.toTextCheckboxViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextCheckboxViewItem<WindSetting> = TextCheckboxViewItem(
        title = titleResId.asResourceString(resourceProvider),
        value = this,
        checkedValue = WindSetting.ON,
        uncheckedValue = WindSetting.OFF
    )

}
