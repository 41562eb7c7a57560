/*
 * A frame layout that inflates its grid item layout into itself and then redirects every later
 * child into the binding's container, whether the child comes from XML or from addGridItemView. A
 * divider from the same layout is toggled through showDivider.
 */
package com.pelberio.shared.ui.viewComponents.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelberio.shared.ui.databinding.GridItemBinding
import com.pelberio.shared.ui.extensions.show

/**
 * container for views in grid list
 */
class GridItem
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val binding = GridItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun showDivider(shown: Boolean) {
    binding.divider.show(shown)
  }

  // The first child arrives while the binding field is being inflated with attachToRoot set to
  // true. That child is the layout root, so it goes to the frame itself. Every child after that,
  // including XML children, goes to the container with the requested index and params.
  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (childCount == 0) {
      super.addView(child, index, params)
    } else {
      binding.container.addView(child, index, params)
    }
  }

  fun addGridItemView(view: View) {
    binding.container.addView(view)
  }
}
