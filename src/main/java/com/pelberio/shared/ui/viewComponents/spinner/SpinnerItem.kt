/*
 * An item of a spinner, carrying the payload that a selection reports.
 */
package com.pelberio.shared.ui.viewComponents.spinner

interface SpinnerItem<SpinnerItemPayloadType> {
    val payload: SpinnerItemPayloadType
}
