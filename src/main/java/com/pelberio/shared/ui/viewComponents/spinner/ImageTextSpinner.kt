/*
 * Spinner of image-and-text entries. It hands the base Spinner an adapter bound to the image-text
 * item layout and to that layout's text view.
 */
package com.pelberio.shared.ui.viewComponents.spinner

import android.content.Context
import android.util.AttributeSet
import com.pelberio.shared.ui.R

class ImageTextSpinner<SpinnerItemPayloadType> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Spinner<SpinnerItemPayloadType, ImageTextSpinnerItem<SpinnerItemPayloadType>>(
    context,
    imageTextSpinnerListAdapter(context),
    attrs,
    defStyleAttr,
    defStyleRes
)

/**
 * Top-level function, because superclass constructor arguments cannot call this instance's
 * members.
 */
private fun <SpinnerItemPayloadType> imageTextSpinnerListAdapter(context: Context) =
    ImageTextSpinnerListAdapter<SpinnerItemPayloadType>(
        context,
        R.layout.spinner_item_image_text,
        R.id.spinnerItemText
    )
