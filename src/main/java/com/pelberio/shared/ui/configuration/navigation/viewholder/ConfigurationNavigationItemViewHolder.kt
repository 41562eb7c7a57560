/*
 * Fills one navigation row with a title, an optional value, a warning icon and a divider, each
 * taken from one item field. No click listener is set here.
 */
package com.pelberio.shared.ui.configuration.navigation.viewholder

import android.view.View
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder
import com.pelberio.shared.ui.configuration.navigation.NavigationViewItem
import com.pelberio.shared.ui.databinding.ListItemConfigurationNavigationBinding
import com.pelberio.shared.ui.extensions.show

class ConfigurationNavigationItemViewHolder(itemView: View) : BaseViewHolder<NavigationViewItem>(itemView) {

    val binding =
        ListItemConfigurationNavigationBinding.bind(itemView)

    override fun onBind(item: NavigationViewItem) {

        binding.tvTitle.text = item.title
        binding.etValue.text = item.value
        // Only null hides the value, so an empty string still shows an empty field.
        binding.etValue.show(item.value != null)

        // The warning follows the inverse of isValueValid.
        binding.warningIcon.show(!item.isValueValid)
        binding.divider.show(item.isDividerShown)
    }
}
