/*
 * Pairs the navigation items with a warning flag; error() yields an empty list and no warning.
 */
package com.pelberio.shared.ui.configuration.navigation

data class ConfigurationNavigationViewItem(
    val navigationItems: List<NavigationViewItem>,
    val isWarningShown: Boolean
) {
    companion object {
        fun error() = ConfigurationNavigationViewItem(emptyList(), false)
    }
}
