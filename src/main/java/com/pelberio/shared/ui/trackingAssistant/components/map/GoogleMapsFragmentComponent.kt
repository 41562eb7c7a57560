/*
 * Hosts a Google Map inside a fragment and renders a GoogleMapsViewModelComponent onto it.
 * onViewCreated requests the map asynchronously and subscribes to the view model's marker,
 * polyline, camera and location-tracking streams. Each stream is moved onto the main thread before
 * it touches the map or the scale view. onMapReady stores the map, registers this object as click
 * and camera listener, and forwards those callbacks to the view model. The view model's camera
 * streams then come back here to refresh the scale.
 */
package com.pelberio.shared.ui.trackingAssistant.components.map

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.util.Pair

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider
import at.solvonex.mobile.csslib.utils.Optional
import at.solvonex.mobile.csslib.utils.SafeCallable

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent
import com.pelberio.shared.ui.utils.FontHelper

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * A fragment component for embedding Google Maps in fragments.
 *
 * This component connects to an instance of [GoogleMapsViewModelComponent]
 * You have to set an instance of ViewProvider which returns a MapScaleView and SupportMapFragment.
 */
internal class GoogleMapsFragmentComponent(
    private val viewProvider: ViewProvider,
    private val viewModelComponentProvider: ViewModelComponentProvider<GoogleMapsViewModelComponent>,
    private val schedulerProviderLazy: SafeCallable<SchedulerProvider>
) : SwarovskiBaseFragmentComponent(), OnMapReadyCallback,
    GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    /**
     * lateinit because getMapAsync delivers the map only later, in onMapReady; an emission that
     * reaches the map before then throws, so map requests must follow the view model's map-ready
     * signal.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var scaleView: MapScaleView

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val schedulerProvider: SchedulerProvider = schedulerProviderLazy.call()
        val viewModelComponent: GoogleMapsViewModelComponent = viewModelComponentProvider.viewModelComponent

        viewProvider.googleMapFragment.getMapAsync(this)

        // Markers are added on the main thread; the resulting Marker is then reported back on the
        // io scheduler so the view model records it under its key.
        addLifecycleSubscription(viewModelComponent.markerStream
            .observeOn(schedulerProvider.mainThreadScheduler)
            .map { keyAndMarkerOptions ->Pair(keyAndMarkerOptions.first, googleMap.addMarker(keyAndMarkerOptions.second)) }
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe(
                Consumer { pair -> viewModelComponent.onMarkerAdded(pair.first, MapMarker(pair.second!!)) },
                Consumer { Log.e(this, "Marker stream stopped.", it) }))

        // The scan seed is an empty Optional, emitted once on subscribe; after that the
        // accumulator holds the polyline currently drawn, so each new one replaces it instead of
        // stacking.
        addLifecycleSubscription(viewModelComponent.polylineStream
            .map { Optional.from(it) }
            .observeOn(schedulerProvider.mainThreadScheduler)
            .scan(Optional.empty<Polyline>(), removeOldPolylineAndAddNewOne())
            .subscribe(
                Consumer { Log.d(this, "Polyline updated.") },
                Consumer { Log.e(this, "Polyline stream stopped.", it) }))

        addLifecycleSubscription(viewModelComponent.moveCameraToPositionStream
            .observeOn(schedulerProvider.mainThreadScheduler)
            .subscribe(
                Consumer {
                    // Zoom is fixed at 15; the CameraPosition only gives the scale view the same
                    // zoom and target latitude, since ground distance per pixel varies with
                    // latitude.
                    val cameraPosition = CameraPosition.fromLatLngZoom(it, 15f)
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                    scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
                },
                Consumer { Log.e(this, "Move camera to position stream stopped.", it) }))

        addLifecycleSubscription(viewModelComponent.moveCameraStream
            .observeOn(schedulerProvider.mainThreadScheduler)
            .subscribe(
                Consumer {
                    // Driven by onCameraMove, so the scale follows pans and pinches live; the idle
                    // stream below refreshes it again at the final position.
                    scaleView.update(googleMap.cameraPosition.zoom, googleMap.cameraPosition.target.latitude)
                },
                Consumer { Log.e(this, "Move camera stream stopped.", it) }))

        addLifecycleSubscription(viewModelComponent.cameraIdleStream
            .observeOn(schedulerProvider.mainThreadScheduler)
            .subscribe(
                Consumer {
                    scaleView.update(googleMap.cameraPosition.zoom, googleMap.cameraPosition.target.latitude)
                },
                Consumer { Log.e(this, "Camera idle stream stopped.", it) }))

        addLifecycleSubscription(viewModelComponent
            .trackMyLocationStream
            .observeOn(schedulerProvider.mainThreadScheduler)
            .subscribe(
                Consumer { setTrackingOfCurrentLocation(it) },
                Consumer { Log.e(this, "Tracking of current location stream stopped.", it) }
            ))
    }

    /**
     * Removes the previously drawn polyline, if any, then draws the new options; after A and then
     * B, only B is on the map.
     */
    private fun removeOldPolylineAndAddNewOne(): BiFunction<Optional<Polyline>, Optional<PolylineOptions>, Optional<Polyline>> {
        return BiFunction { oldPolyline, newPolylineOptions ->
            if (!oldPolyline.isEmpty) {
                oldPolyline.get().remove()
            }
            Optional.from(googleMap.addPolyline(newPolylineOptions.get()))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        googleMap.setOnMapClickListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)

        scaleView = viewProvider.scaleView
        scaleView.setTextFont(FontHelper.getInstance().getTypeface(0, viewProvider.context))
        // Told last so anything reacting to map readiness finds the map, listeners and scale view
        // already set.
        viewModelComponentProvider.viewModelComponent.onMapIsReady()
    }

    /**
     * Forwarded so the view model can publish the click as a stream.
     */
    override fun onMapClick(latLng: LatLng) {
        viewModelComponentProvider.viewModelComponent.onMapClick(latLng)
    }

    override fun onCameraMove() {
        viewModelComponentProvider.viewModelComponent.onCameraMove()
    }

    override fun onCameraIdle() {
        viewModelComponentProvider.viewModelComponent.onCameraIdle()
    }


    private fun setTrackingOfCurrentLocation(enable: Boolean) {
        try {
            // Throws SecurityException without location permission; catching it turns that into a
            // warning instead of ending the tracking subscription.
            googleMap.isMyLocationEnabled = enable
        } catch (exception: SecurityException) {
            Log.w(this, "User has not granted location permission. We don't show current location of user on map.")
        }
    }

    /**
     * The map fragment is read in onViewCreated; context and scaleView are read only in
     * onMapReady.
     */
    interface ViewProvider {
        val context: Context
        val googleMapFragment: SupportMapFragment
        val scaleView: MapScaleView
    }
}
