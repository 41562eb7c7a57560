package com.pelberio.shared.ui.viewComponents

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.pelberio.shared.ui.components.RenderComponent

/**
 * Marks [FrameLayout] based View Components as [RenderComponent] implementation.
 *
 * @param ViewItemType Model specific for the implementation
 */
abstract class ViewComponent<ViewItemType>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), RenderComponent<ViewItemType>
