/*
 * Groups the analytics screen name with the string resource IDs for the automatic and manual
 * location texts. Being a data class, it gets equality and copy over all eight fields.
 */
package com.pelberio.shared.ui.trackingAssistant.initializeNavigation

import androidx.annotation.StringRes
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName

data class TrackingAssistantInitializeNavigationConfiguration(
    val screenName: BaseScreenName,
    @StringRes val automaticLocationInfoTextId: Int,
    @StringRes val automaticLocationButtonTextId: Int,
    @StringRes val automaticLocationCurrentAccuracyTextId: Int,
    @StringRes val automaticLocationErrorTextId: Int,
    @StringRes val manualLocationInfoTextId: Int,
    @StringRes val manualLocationButtonTextId: Int,
    @StringRes val manualLocationExtraInfoTextId: Int
)
