/*
 * A closed set of navigation entries. RifleScope carries an optional id, so two RifleScope values
 * are equal only when their ids match, while the other entries are singletons.
 */
package com.pelberio.shared.ui.configuration.navigation

sealed class ConfigurationNavigationType {
    data class RifleScope(val rifleScopeId: Int?) : ConfigurationNavigationType()
    object SightHeight : ConfigurationNavigationType()
    object Ammunition : ConfigurationNavigationType()
    object ExternalConditions : ConfigurationNavigationType()
    object ZeroRange : ConfigurationNavigationType()
    object SaveButton : ConfigurationNavigationType()
}
