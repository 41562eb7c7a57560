/*
 * Holds the per-screen values the tracking assistant navigation view model reads: analytics screen
 * name, two toggle label string resources and the edit menu item id.
 */
package com.pelberio.shared.ui.trackingAssistant.navigation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName

data class TrackingAssistantNavigationConfiguration(
    val screenName: BaseScreenName,
    @StringRes val mapSwitchTitleId: Int,
    @StringRes val directionSwitchTitleId: Int,
    @IdRes val menuEditId: Int
)
