/*
 * A dropdown Spinner backed by a SpinnerListAdapter. render loads the items and the selected
 * position into the adapter. The listener passes the payload of a newly picked item to
 * onItemSelected. The adapter's selectedPosition is shared state that both sides read and write.
 */
package com.pelberio.shared.ui.viewComponents.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

open class Spinner<SpinnerItemPayloadType, SpinnerItemType : SpinnerItem<SpinnerItemPayloadType>>(
    context: Context,
    private val spinnerListAdapter: SpinnerListAdapter<SpinnerItemPayloadType, SpinnerItemType>,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle,
    defStyleRes: Int = 0
) : android.widget.Spinner(context, attrs, defStyleAttr, defStyleRes, android.widget.Spinner.MODE_DROPDOWN) {

    var onItemSelected: ((SpinnerItemPayloadType) -> Unit)? = null

    init {
        adapter = spinnerListAdapter
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // setSelection in render fires this listener with the position already stored by
                // render. This check keeps that programmatic selection from being reported.
                if (position == spinnerListAdapter.selectedPosition) return
                spinnerListAdapter.selectedPosition = position
                spinnerListAdapter.getItem(position)?.let { this@Spinner.onItemSelected?.invoke(it.payload) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    fun render(viewItem: SpinnerViewItem<SpinnerItemPayloadType, SpinnerItemType>) {
        // indexOf gives -1 when selectedItem is not in spinnerItems, and that -1 is then stored
        // and passed to setSelection.
        val position = viewItem.spinnerItems.indexOf(viewItem.selectedItem)
        spinnerListAdapter.setItems(ArrayList(viewItem.spinnerItems))
        spinnerListAdapter.selectedPosition = position
        spinnerListAdapter.notifyDataSetChanged()
        setSelection(position)
    }
}
