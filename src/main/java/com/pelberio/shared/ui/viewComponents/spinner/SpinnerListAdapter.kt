/*
 * Narrows the grid layout's SpinnerListAdapter to payload-carrying items, which Spinner reports on
 * selection.
 */
package com.pelberio.shared.ui.viewComponents.spinner

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

abstract class SpinnerListAdapter<SpinnerItemPayloadType, SpinnerItemType : SpinnerItem<SpinnerItemPayloadType>>(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes textViewId: Int
) : com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListAdapter<SpinnerItemType>(
    context,
    resource,
    textViewId
) {

    init {
        // Starts with an empty list until render supplies items.
        setItems(ArrayList())
    }
}
