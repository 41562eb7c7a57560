/*
 * Holds the resource ids for the start and destination marker titles and for the navigation line
 * color.
 */
package com.pelberio.shared.ui.trackingAssistant.navigation.map

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class TrackingAssistantNavigationMapsConfiguration(
        @StringRes val startPointMarkerTitleId: Int,
        @StringRes val destinationPointMarkerTitleId: Int,
        @ColorRes val lineColorId: Int
)
