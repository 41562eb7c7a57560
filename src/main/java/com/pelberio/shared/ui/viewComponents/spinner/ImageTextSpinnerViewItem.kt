/*
 * Spinner state for image-text entries: a title, the list of entries and the one currently
 * selected.
 */
package com.pelberio.shared.ui.viewComponents.spinner

data class ImageTextSpinnerViewItem<SpinnerItemPayloadType>(
    override val title: String,
    override val spinnerItems: List<ImageTextSpinnerItem<SpinnerItemPayloadType>>,
    override val selectedItem: ImageTextSpinnerItem<SpinnerItemPayloadType>
) : SpinnerViewItem<SpinnerItemPayloadType, ImageTextSpinnerItem<SpinnerItemPayloadType>>
