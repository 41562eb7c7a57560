/*
 * Maps the v1 knock-down-power setting to a checkbox view item, with ON as checked and OFF as
 * unchecked.
 */
package com.pelberio.drsconfigurator.ui.extensions

import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem

/**
 * Inside this object the simple name KnockDownPower means the object itself, so the enum is
 * written with its full package path.
 */
object KnockDownPower {

    fun com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower.toTextCheckboxViewItem(
        titleResId: Int,
        resourceProvider: ResourceProvider
    ): TextCheckboxViewItem<com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower> =
        TextCheckboxViewItem(
            title = titleResId.asResourceString(resourceProvider),
            value = this,
            checkedValue = com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower.ON,
            uncheckedValue = com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower.OFF
        )
}
