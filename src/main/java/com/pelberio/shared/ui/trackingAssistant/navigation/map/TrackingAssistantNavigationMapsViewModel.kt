/*
 * Shows a tracking assistant measurement on a Google map. First it checks location permission and
 * location settings and reads the stored measurement. It then places a start marker and a computed
 * destination marker. If permission was granted, it turns on my-location tracking and redraws a
 * dashed line from each location update to the destination. The chain is built in
 * initializeGoogleMap on every onStart and registered as a START lifecycle subscription. The
 * measurement is read on the io scheduler, while map changes happen on the main thread after the
 * map-ready signal.
 */
package com.pelberio.shared.ui.trackingAssistant.navigation.map

import androidx.core.util.Pair

import at.solvonex.mobile.csslib.location.location.GoogleLocation
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsViewModelComponent
import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType

import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.pelberio.shared.PermissionProvider
import com.pelberio.shared.application.trackingAssistant.ReadTrackingAssistantMeasurementUseCase
import com.pelberio.shared.domain.models.trackingAssistant.TrackingAssistantMeasurement
import com.pelberio.shared.helper.geolocation.GeoLocationCalculator
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.trackingAssistant.components.map.GoogleMapsViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.map.declination
import com.pelberio.shared.ui.trackingAssistant.components.map.toLatLng

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The location settings and permission provider are used only during construction, to build the
 * settings component and to pick the required permission, so they are not kept as fields.
 */
class TrackingAssistantNavigationMapsViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val geoLocationCalculator: GeoLocationCalculator,
    private val resourceProvider: ResourceProvider,
    private val googleLocation: GoogleLocation,
    private val readTrackingAssistantMeasurementUseCase: ReadTrackingAssistantMeasurementUseCase,
    private val configuration: TrackingAssistantNavigationMapsConfiguration,
    googleLocationSettings: GoogleLocationSettings,
    permissionProvider: PermissionProvider

) : BaseViewModel() {

    companion object {

        /**
         * Minimum movement in meters and interval in seconds passed to getLocationStream; together
         * they set how often the line to the destination is redrawn.
         */
        private const val DESIRED_DISTANCE_BETWEEN_TWO_LOCATION_UPDATES_IN_METERS = 70
        private const val DESIRED_TIME_BETWEEN_TWO_LOCATION_UPDATES_IN_SECONDS = 10
        /**
         * Dash and gap lengths and line width for the dashed line built in updatePolylineOnMap.
         */
        private const val POLYLINE_DASH_LENGTH = 10f
        private const val POLYLINE_GAP_LENGTH = 10f
        private const val POLYLINE_WIDTH = 5f

    }

    /**
     * This class reads the map-ready stream from googleMapsComponent and draws the markers, the
     * camera move and the line through it.
     */
    val googleMapsComponent = addViewModelComponent(GoogleMapsViewModelComponent())

    val permissionComponent = addViewModelComponent(AndroidPermissionViewModelComponent())
    val googleLocationSettingsComponent = addViewModelComponent(GoogleLocationSettingsViewModelComponent(googleLocationSettings))

    /**
     * The location permission checked at the head of every chain; its result decides whether live
     * tracking and the line are shown.
     */
    private val requiredPermission = permissionProvider.location

    /**
     * Fixed keys so repeated runs address the same two markers; startPointKey also tells
     * setStartAndDestinationPoint whether this is the first draw.
     */
    private val startPointKey = "startPointKey"
    private val destinationPointKey = "destinationPointKey"

    override fun onStart() {
        super.onStart()
        // Runs the whole chain again on each start, so the markers are recomputed from the
        // measurement as it is stored at that moment.
        addLifecycleSubscription(initializeGoogleMap(), SubscriptionType.START)
    }

    private fun initializeGoogleMap(): Disposable {
        // A denied permission does not stop the chain; the result is carried down and only skips
        // tracking and the line. The settings check must complete before the measurement is read,
        // but its value is not used.
        return permissionComponent.checkPermission(requiredPermission)
                .flatMapCompletable { isPermissionGranted ->
                    googleLocationSettingsComponent.checkLocationSettings(googleLocation.locationRequest)
                            .flatMapCompletable {
                                // Takes the first component of the response as the measurement.
                                readTrackingAssistantMeasurementUseCase.execute(ReadTrackingAssistantMeasurementUseCase.Request)
                                    .flatMapCompletable { (trackingAssistantMeasurement) ->
                                        continueWhenStartPointIsSetAndMapIsReady(
                                            isPermissionGranted,
                                            trackingAssistantMeasurement
                                        )
                                    }
                                    .subscribeOn(schedulerProvider.ioScheduler)
                            }
                }
                .subscribeOn(schedulerProvider.mainThreadScheduler)
                .subscribe(
                        {
                            // Reached when the chain completes. With no start point this happens
                            // at once, and with a denied permission it happens after the markers
                            // are drawn. Otherwise it happens only when the location stream ends.
                            Log.d(
                                this,
                                "Start and destination point set."
                            )
                        },
                        {
                            // Any error from the permission, settings, read, map or location steps
                            // ends the chain here and is only logged; nothing runs again until the
                            // next onStart.
                            Log.e(
                                this,
                                "Start and destination point stream stopped.",
                                it
                            )
                        }
                )
    }

    private fun continueWhenStartPointIsSetAndMapIsReady(
        isPermissionGranted: Boolean,
        trackingAssistantMeasurement: TrackingAssistantMeasurement
    ): Completable {
        // Without a start point nothing is drawn and the chain completes. With one, it waits for
        // only the first map-ready signal, then moves to the main thread, where Google Maps
        // objects must be changed.
        return when (trackingAssistantMeasurement.isStartPointSet) {
            false -> Completable.complete()
            true -> googleMapsComponent.mapReadyStream.firstElement()
                    .observeOn(schedulerProvider.mainThreadScheduler)
                    .flatMapCompletable {
                        setMarkersAndPolylineOnMap(isPermissionGranted, trackingAssistantMeasurement)
                    }
        }
    }

    private fun setMarkersAndPolylineOnMap(
        isPermissionGranted: Boolean,
        trackingAssistantMeasurement: TrackingAssistantMeasurement
    ): Completable {
        return setStartAndDestinationPoint(trackingAssistantMeasurement)
                .flatMapCompletable {
                    // Markers are drawn either way. Tracking of the device location and the line
                    // start only when permission was granted, with tracking enabled first.
                    if (isPermissionGranted) {
                        enableTrackingOfCurrentLocation().andThen(updatePolylinePeriodicallyOnMap(it))
                    } else {
                        Completable.complete()
                    }
                }
    }

    /**
     * Each location update becomes a LatLng, and a line is drawn from it to the destination, the
     * second element of the pair; the start point is not part of this line.
     */
    private fun updatePolylinePeriodicallyOnMap(startAndDestinationPoint: Pair<LatLng, LatLng>): Completable {
        return googleLocation.getLocationStream(DESIRED_DISTANCE_BETWEEN_TWO_LOCATION_UPDATES_IN_METERS,
                DESIRED_TIME_BETWEEN_TWO_LOCATION_UPDATES_IN_SECONDS)
                .flatMapCompletable {
                    LatLng(it.latitude, it.longitude).run {
                        updatePolylineOnMap(this, startAndDestinationPoint.second!!)
                    }
                }
    }

    private fun setStartAndDestinationPoint(trackingAssistantMeasurement: TrackingAssistantMeasurement): Single<Pair<LatLng, LatLng>> {
        return Single.fromCallable {
            // startPoint is asserted non-null; continueWhenStartPointIsSetAndMapIsReady calls this
            // only when isStartPointSet is true.
            trackingAssistantMeasurement.startPoint!!.run {
                // Must be read before the start marker is added below; it is true only when no
                // start marker exists yet, which limits the camera move to the first draw.
                val firstTimeDestinationPointCalculation = !googleMapsComponent.isMarkerOnMap(startPointKey)

                val positionGoogle = toLatLng()
                val startPointMarkerOptions = MarkerOptions()
                        .position(positionGoogle)
                        .title(resourceProvider.getString(configuration.startPointMarkerTitleId))
                googleMapsComponent.addOrUpdateMarker(startPointKey, startPointMarkerOptions)

                // The bearing is the declination plus the measured direction, so a declination of
                // 3 and a direction of 90 give 93. Distance and gradient are cut to whole numbers,
                // so a distance of 152.8 is passed as 152.
                val bearing = declination + trackingAssistantMeasurement.direction.value.toDouble()
                val destinationPoint = geoLocationCalculator.calculateDestinationPoint(
                        altitude, latitude, longitude, bearing,
                        trackingAssistantMeasurement.distance.metricValue.toInt(),
                        trackingAssistantMeasurement.gradient.value.toInt())
                val destinationPointMarkerOptions = MarkerOptions()
                        .position(LatLng(destinationPoint.latitude, destinationPoint.longitude))
                        .title(resourceProvider.getString(configuration.destinationPointMarkerTitleId))
                googleMapsComponent.addOrUpdateMarker(destinationPointKey, destinationPointMarkerOptions)

                // Later runs leave the camera where it is and only update the markers.
                if (firstTimeDestinationPointCalculation) {
                    googleMapsComponent.moveCameraToPosition(positionGoogle)
                }

                // Returns start and destination so the periodic line can use the destination
                // without computing it again.
                Pair(positionGoogle, LatLng(destinationPoint.latitude, destinationPoint.longitude))
            }
        }
    }

    private fun enableTrackingOfCurrentLocation(): Completable {
        return Completable.fromAction {
            googleMapsComponent.trackMyCurrentLocationOnMap(true)
        }
    }

    private fun updatePolylineOnMap(point1: LatLng, point2: LatLng): Completable {
        return Completable.fromAction {
            // Gap comes before dash, so the line starts with a gap of 10 followed by a dash of 10,
            // repeating.
            val pattern: List<PatternItem> = listOf(Gap(POLYLINE_GAP_LENGTH), Dash(POLYLINE_DASH_LENGTH))

            val polylineOptions = PolylineOptions()
                    .width(POLYLINE_WIDTH)
                    .pattern(pattern)
                    .color(resourceProvider.getColor(configuration.lineColorId))
                    .add(point1, point2)
            // A new line is built for every location update, with the current position as its
            // first point.
            googleMapsComponent.addOrUpdatePolyline(polylineOptions)
        }
    }

}
