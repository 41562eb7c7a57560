/*
 * Contract for components that draw a given view item.
 */
package com.pelberio.shared.ui.components

interface RenderComponent<ViewItemType> {
    fun render(viewItem: ViewItemType)
}
