/*
 * Maps a chosen map position to an altitude lookup through the view model's elevation API, then
 * passes the result to SelectedLocationStartPointSave.
 */
package com.pelberio.shared.ui.trackingAssistant.setStartPoint

import at.solvonex.mobile.csslib.rx.Empty
import com.google.android.gms.maps.model.LatLng
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SelectedLocationAltitudeLookup(
    val viewModel: TrackingAssistantSetStartPointManuallyViewModel
) : Function<LatLng, SingleSource<out Empty>> {

    /**
     * flatMap runs the save step only after the altitude single succeeds; an altitude error skips
     * saving.
     */
    override fun apply(position: LatLng): SingleSource<out Empty> = viewModel
        .googleElevationApi
        .getAltitudeForLocationCoordinates(
            position.latitude,
            position.longitude
        )
        .flatMap(SelectedLocationStartPointSave(this, position))
}
