/*
 * Spinner of text items whose list adapter is a TextSpinnerListAdapter built per instance with the
 * spinner_item_text layout and the spinnerItemText id.
 */
package com.pelberio.drsconfigurator.ui.spinner

import android.content.Context
import android.util.AttributeSet
import com.pelberio.drsconfigurator.R
import com.pelberio.shared.ui.viewComponents.spinner.Spinner

class TextSpinner<SpinnerItemPayloadType> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Spinner<SpinnerItemPayloadType, TextSpinnerItem<SpinnerItemPayloadType>>(
    context,
    TextSpinnerListAdapter(context, R.layout.spinner_item_text, R.id.spinnerItemText),
    attrs,
    defStyleAttr,
    defStyleRes
)
