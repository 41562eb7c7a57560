/*
 * Spinner item pairing a display string with any payload; payload returns item, and data class
 * equality compares both fields.
 */
package com.pelberio.drsconfigurator.ui.spinner

import com.pelberio.shared.ui.viewComponents.spinner.SpinnerItem

data class TextSpinnerItem<SpinnerItemPayloadType>(
    val displayItem: String,
    val item: SpinnerItemPayloadType
) : SpinnerItem<SpinnerItemPayloadType> {

    override val payload: SpinnerItemPayloadType
        get() = item
}
