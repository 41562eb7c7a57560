/*
 * Binds a NavigationViewItem to the secondary button layout: it writes the title to the button and
 * sends clicks to this holder, which must therefore be a click listener through BaseViewHolder.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder

import android.view.View
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder
import com.pelberio.shared.ui.configuration.navigation.NavigationViewItem
import com.pelberio.shared.ui.databinding.ListItemConfigurationNavigationButtonSecondaryBinding
import com.pelberio.shared.ui.extensions.show

class ConfigurationNavigationButtonSecondaryViewHolder(itemView: View) : BaseViewHolder<NavigationViewItem>(itemView) {

    val binding =
        ListItemConfigurationNavigationButtonSecondaryBinding.bind(itemView)

    override fun onBind(viewItem: NavigationViewItem) {
        // This runs again on every bind, so a recycled holder keeps routing clicks to itself.
        binding.button.setOnClickListener(this)
        binding.button.text = viewItem.title
        binding.button.show(viewItem.isEnabled)
    }
}
