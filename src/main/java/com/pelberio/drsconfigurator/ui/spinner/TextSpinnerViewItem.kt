package com.pelberio.drsconfigurator.ui.spinner

data class TextSpinnerViewItem<SpinnerItemPayloadType>(
    override val title: String,
    override val spinnerItems: List<TextSpinnerItem<SpinnerItemPayloadType>>,
    override val selectedItem: TextSpinnerItem<SpinnerItemPayloadType>
) : SpinnerViewItem<SpinnerItemPayloadType, TextSpinnerItem<SpinnerItemPayloadType>>
