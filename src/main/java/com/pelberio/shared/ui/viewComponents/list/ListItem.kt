/*
 * A list row frame layout. Its inflated layout holds a divider that callers can show or hide, and
 * a container that receives every child added after the layout itself.
 */
package com.pelberio.shared.ui.viewComponents.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelberio.shared.ui.databinding.ListItemBinding
import com.pelberio.shared.ui.extensions.show

class ListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun showDivider(shown: Boolean) {
        binding.divider.show(shown)
    }

    // The first child is the inflated layout itself; any further children go into its container.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The zero case must go to super without touching binding, because binding is not yet
        // assigned while its own inflation adds that first child.
        when (childCount) {
            0 -> super.addView(child, index, params)
            else -> binding.container.addView(child, index, params)
        }
    }
}
