/*
 * Holds a spinner's title, its text items and the currently selected item.
 */
package com.pelberio.drsconfigurator.ui.spinner

import com.pelberio.shared.ui.viewComponents.spinner.SpinnerViewItem

/**
 * As a data class, equality compares the title, the item list and the selection.
 */
data class TextSpinnerViewItem<SpinnerItemPayloadType>(
    override val title: String,
    override val spinnerItems: List<TextSpinnerItem<SpinnerItemPayloadType>>,
    override val selectedItem: TextSpinnerItem<SpinnerItemPayloadType>
) : SpinnerViewItem<SpinnerItemPayloadType, TextSpinnerItem<SpinnerItemPayloadType>>
