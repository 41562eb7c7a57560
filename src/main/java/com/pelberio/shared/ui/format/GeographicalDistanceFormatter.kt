package com.pelberio.shared.ui.format

interface GeographicalDistanceFormatter {

    /**
     * Formats the given distance of meters.
     */
    fun format(distanceInMeters: Short): String
}
