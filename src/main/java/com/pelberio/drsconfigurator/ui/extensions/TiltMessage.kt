/*
 * Wraps a tilt-message setting in a checkbox model: the title is resolved from a string resource,
 * ON is the checked value and OFF the unchecked one.
 */
package com.pelberio.drsconfigurator.ui.extensions

import androidx.annotation.StringRes
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage as TiltMessageSetting
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem

object TiltMessage {

    /**
     * The current setting is stored as value alongside both fixed states.
     */
    fun TiltMessageSetting.toTextCheckboxViewItem(
        @StringRes titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextCheckboxViewItem<TiltMessageSetting> = TextCheckboxViewItem(
        title = titleResId.asResourceString(resourceProvider),
        value = this,
        checkedValue = TiltMessageSetting.ON,
        uncheckedValue = TiltMessageSetting.OFF
    )

}
