/*
 * Immutable holder for one integer, with data-class equality and copy().
 */
package com.pelberio.shared.ui.trackingAssistant.navigation.direction

data class TrackingAssistantNavigationDirectionConfiguration(
    val locationWaitingTextId: Int
)
