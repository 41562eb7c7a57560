/*
 * Shows navigation entries in a RecyclerView and picks a view holder for each item by the hash of
 * its type's runtime class. The companion map from class hash to view holder factory is handed to
 * ViewTypeAdapter when an adapter is built. registerNavigationType writes into that same shared
 * map, so a registration applies to every adapter instance. All built-in types use the navigation
 * item layout except SaveButton, which uses the button layout.
 */
package com.pelberio.shared.ui.configuration.navigation

import at.solvonex.mobile.csslib.ui.recyclerview.SimpleViewHolderFactory
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter
import com.pelberio.shared.ui.R
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigurationNavigationButtonViewHolder
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigurationNavigationItemViewHolder

class ConfigurationNavigationAdapter : ViewTypeAdapter<NavigationViewItem>(viewHolderFactories) {

    /**
     * Every RifleScope shares one view type whatever its id: RifleScope(3) and RifleScope(null)
     * both yield the RifleScope class hash. The result must match a key in viewHolderFactories.
     */
    override fun getItemViewType(position: Int) = getItems()[position].type.javaClass.hashCode()

    /**
     * Returns -1 when no item has the type; data class equality means a RifleScope only matches
     * when its id matches too.
     */
    fun getPositionOfViewType(type: ConfigurationNavigationType) =
        getItems().indexOfFirst { it.type == type }

    override fun setItems(items: ArrayList<NavigationViewItem>?) {
        // Swaps the list reference and redraws all rows; a null list is accepted.
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        /**
         * RifleScope(0) is built only to get its class, so the 0 has no effect on the key.
         */
        private val viewHolderFactories = hashMapOf<Int, ViewHolderFactory<NavigationViewItem>>(
            ConfigurationNavigationType.RifleScope(0).javaClass.hashCode() to getNavigationItemViewHolderFactory(),
            ConfigurationNavigationType.SightHeight.javaClass.hashCode() to getNavigationItemViewHolderFactory(),
            ConfigurationNavigationType.Ammunition.javaClass.hashCode() to getNavigationItemViewHolderFactory(),
            ConfigurationNavigationType.ExternalConditions.javaClass.hashCode() to getNavigationItemViewHolderFactory(),
            ConfigurationNavigationType.ZeroRange.javaClass.hashCode() to getNavigationItemViewHolderFactory(),
            ConfigurationNavigationType.SaveButton.javaClass.hashCode() to getButtonViewHolderFactory()
        )

        /**
         * Registers new navigation type, will be shown in navigation alongside with other navigation's types
         */
        fun registerNavigationType(navigationType: ConfigurationNavigationType, viewHolderFactory: ViewHolderFactory<NavigationViewItem>) {
            // A type whose class is already in the map replaces the existing factory.
            viewHolderFactories[navigationType.javaClass.hashCode()] = viewHolderFactory
        }

        private fun getNavigationItemViewHolderFactory(): ViewHolderFactory<NavigationViewItem> =
            SimpleViewHolderFactory(R.layout.list_item_configuration_navigation, ConfigurationNavigationItemViewHolder::class.java)

        private fun getButtonViewHolderFactory(): ViewHolderFactory<NavigationViewItem> =
            SimpleViewHolderFactory(R.layout.list_item_configuration_navigation_button, ConfigurationNavigationButtonViewHolder::class.java)
    }
}
