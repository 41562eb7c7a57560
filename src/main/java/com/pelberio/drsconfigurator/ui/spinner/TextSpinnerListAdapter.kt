/*
 * Spinner adapter that renders TextSpinnerItem entries as plain text. The closed spinner and the
 * drop-down list each inflate their own layout unless a recycled view is passed in, and render
 * then writes the item's display text into that view's spinnerItemText.
 */
package com.pelberio.drsconfigurator.ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.pelberio.drsconfigurator.R
import com.pelberio.shared.ui.viewComponents.spinner.SpinnerListAdapter

class TextSpinnerListAdapter<SpinnerItemPayloadType>(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes textViewId: Int
) : SpinnerListAdapter<SpinnerItemPayloadType, TextSpinnerItem<SpinnerItemPayloadType>>(context, resource, textViewId) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is reused unchanged, so it has to come from a layout that contains
        // spinnerItemText.
        val itemView = convertView ?: LayoutInflater
            .from(parent.context)
            .inflate(R.layout.spinner_item_text, parent, false)
        render(itemView, position)
        return itemView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val itemView = convertView ?: LayoutInflater
            .from(parent.context)
            .inflate(R.layout.spinner_item_text_dropdown, parent, false)
        // Only position 0 is drawn without a divider; every later row gets one.
        setDividerVisibilityOnGetDropDownView(position != 0, itemView)
        render(itemView, position)
        return itemView
    }

    private fun render(
        convertView: View,
        position: Int
    ) {
        // A null item leaves the text null, which a TextView shows as empty; the !! needs the
        // layout to contain spinnerItemText.
        convertView.findViewById<TextView>(R.id.spinnerItemText)!!.text = getItem(position)?.displayItem
    }
}
