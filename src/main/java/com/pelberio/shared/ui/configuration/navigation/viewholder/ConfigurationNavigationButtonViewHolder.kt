/*
 * Binds a NavigationViewItem to the primary button layout in the same steps as the secondary
 * holder. Only the generated binding class, and so the inflated layout, is different.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder

import android.view.View
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder
import com.pelberio.shared.ui.configuration.navigation.NavigationViewItem
import com.pelberio.shared.ui.databinding.ListItemConfigurationNavigationButtonBinding
import com.pelberio.shared.ui.extensions.show

class ConfigurationNavigationButtonViewHolder(itemView: View) : BaseViewHolder<NavigationViewItem>(itemView) {

    val binding =
        ListItemConfigurationNavigationButtonBinding.bind(itemView)

    override fun onBind(viewItem: NavigationViewItem) {
        binding.button.setOnClickListener(this)
        binding.button.text = viewItem.title
        // isEnabled goes to the show extension and never reaches setEnabled.
        binding.button.show(viewItem.isEnabled)
    }
}
