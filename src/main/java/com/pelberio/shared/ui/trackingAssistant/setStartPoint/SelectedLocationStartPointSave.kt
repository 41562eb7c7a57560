/*
 * Maps a resolved altitude to a save of the measurement start point, combining it with the
 * position fixed at construction. The save goes through the use case held by the view model of the
 * altitude lookup, and the resulting source emits Empty once that save finishes.
 */
package com.pelberio.shared.ui.trackingAssistant.setStartPoint

import at.solvonex.mobile.csslib.rx.Empty

import com.google.android.gms.maps.model.LatLng
import com.pelberio.shared.application.trackingAssistant.SetTrackingAssistantMeasurementStartPointUseCase

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Stores the given position together with the resolved altitude as the measurement start point. */
internal class SelectedLocationStartPointSave(private val altitudeLookup: SelectedLocationAltitudeLookup, private val position: LatLng) : Function<Double, SingleSource<out Empty>> {

    /**
     * The altitude arrives from upstream, so this runs once per emitted altitude value.
     */
    override fun apply(altitude: Double): SingleSource<out Empty> {
        // Empty is emitted only after the execute result completes, so subscribers know the point
        // is stored; an error from execute reaches them instead.
        return altitudeLookup.viewModel.setTrackingAssistantMeasurementStartPointUseCase.execute(SetTrackingAssistantMeasurementStartPointUseCase.Request(
            latitude = position.latitude,
            longitude = position.longitude,
            altitude = altitude)
        )
          .andThen(Single.just(Empty))
    }
}
