/*
 * Holds a screen name plus integer ids for the header text, start point marker title and confirm
 * menu entry, compared by value as a data class.
 */
package com.pelberio.shared.ui.trackingAssistant.setStartPoint

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName

data class TrackingAssistantSetStartPointManuallyConfiguration(
    val screenName: BaseScreenName,
    val setStartPointManuallyHeaderTextId: Int,
    val startPointMarkerTitleTextId: Int,
    val menuConfirmId: Int
)
