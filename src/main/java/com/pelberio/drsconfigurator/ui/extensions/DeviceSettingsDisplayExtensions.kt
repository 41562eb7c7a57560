/*
 * Builds a checkbox view item titled from a string resource, holding the current
 * adaptive-brightness value, with ON as the checked state and OFF as the unchecked state; it also
 * defines a separator string constant.
 */
package com.pelberio.drsconfigurator.ui.extensions

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckboxViewItem

const val windForceDisplaySeparator = "|"

fun AdaptiveBrightness.toTextCheckboxViewItem(
    titleResId: Int,
    resourceProvider: ResourceProvider
): TextCheckboxViewItem<AdaptiveBrightness> =
    TextCheckboxViewItem(
        title = titleResId.asResourceString(resourceProvider),
        value = this,
        checkedValue = AdaptiveBrightness.ON,
        uncheckedValue = AdaptiveBrightness.OFF
    )
