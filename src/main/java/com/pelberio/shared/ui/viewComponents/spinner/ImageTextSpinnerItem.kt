/*
 * One spinner entry: a title, a drawable resource for its image, and the payload it carries.
 */
package com.pelberio.shared.ui.viewComponents.spinner

import androidx.annotation.DrawableRes

data class ImageTextSpinnerItem<SpinnerItemPayloadType>(
    val title: String,
    @DrawableRes val imageResourceId: Int,
    override val payload: SpinnerItemPayloadType
) : SpinnerItem<SpinnerItemPayloadType>
