/*
 * State shown by Spinner.render. selectedItem is located in spinnerItems with indexOf.
 */
package com.pelberio.shared.ui.viewComponents.spinner

interface SpinnerViewItem<SpinnerItemPayloadType, SpinnerItemType : SpinnerItem<SpinnerItemPayloadType>> {
    val title: String
    val spinnerItems: List<SpinnerItemType>
    val selectedItem: SpinnerItemType
}
