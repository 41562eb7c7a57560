/*
 * Drives a navigation arrow and a distance label that guide the user from their current position
 * to a target point derived from a stored tracking measurement. On start, one reactive chain
 * checks the location permission and the location settings, then reads the measurement. If the
 * measurement has a start point, the chain combines live location with device orientation. Each
 * combined sample becomes a heading and a distance, and the heading is corrected for display
 * rotation. Results reach the UI through an observable string and a drop-on-backpressure Flowable
 * of arrow degrees.
 */
package com.pelberio.shared.ui.trackingAssistant.navigation.direction

import android.location.Location

import at.solvonex.mobile.csslib.location.location.GoogleLocation
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsViewModelComponent
import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType

import com.pelberio.shared.PermissionProvider
import com.pelberio.shared.application.trackingAssistant.ReadTrackingAssistantMeasurementUseCase
import com.pelberio.shared.domain.models.trackingAssistant.TrackingAssistantMeasurement
import com.pelberio.shared.helper.databinding.ObservableString
import com.pelberio.shared.helper.geolocation.GeoLocationCalculator
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.format.GeographicalDistanceFormatter
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.trackingAssistant.components.map.declination
import com.pelberio.shared.ui.trackingAssistant.components.orientation.device.DeviceOrientationViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.orientation.device.OrientationAngles
import com.pelberio.shared.ui.trackingAssistant.components.orientation.display.DisplayOrientationViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.orientation.display.DisplayRotation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

@Suppress("LongParameterList")
class TrackingAssistantNavigationDirectionViewModel(
    private val geoLocationCalculator: GeoLocationCalculator,
    private val resourceProvider: ResourceProvider,
    private val googleLocation: GoogleLocation,
    googleLocationSettings: GoogleLocationSettings,
    private val schedulerProvider: SchedulerProvider,
    private val geographicalDistanceFormatter: GeographicalDistanceFormatter,
    private val readTrackingAssistantMeasurementUseCase: ReadTrackingAssistantMeasurementUseCase,
    private val configuration: TrackingAssistantNavigationDirectionConfiguration,
    permissionProvider: PermissionProvider,
) : BaseViewModel() {
    /**
     * Holds the waiting text set in onViewCreated until the first computed distance replaces it
     * with a formatted value.
     */
    private val _locationDistanceText = ObservableString()
    val locationDistanceText get() = _locationDistanceText

    val permissionComponent: AndroidPermissionViewModelComponent =
        addViewModelComponent(AndroidPermissionViewModelComponent())

    val deviceOrientationComponent: DeviceOrientationViewModelComponent =
        addViewModelComponent(DeviceOrientationViewModelComponent())

    val googleLocationSettingsComponent: GoogleLocationSettingsViewModelComponent =
        addViewModelComponent(GoogleLocationSettingsViewModelComponent(googleLocationSettings))

    val displayOrientationComponent: DisplayOrientationViewModelComponent =
        addViewModelComponent(DisplayOrientationViewModelComponent())

    /**
     * A PublishProcessor keeps no value, so a subscriber only receives headings emitted after it
     * subscribes.
     */
    private val _locationArrowDegreesStream =
        PublishProcessor.create<Float>()

    private val requiredPermission =
        permissionProvider.location

    public override fun onViewCreated() {
        super.onViewCreated()
        // This placeholder stays visible if the chain below ends early, for example when
        // permission is denied or the start point is missing.
        locationDistanceText.set(resourceProvider.getString(configuration.locationWaitingTextId))
    }

    public override fun onStart() {
        super.onStart()
        // Built again on every start, so permission and settings are re-checked each time the view
        // becomes visible.
        addLifecycleSubscription(subscribeForHeadingAndDistance(), SubscriptionType.START)
    }

    /**
     * Each gate maps a false result to Observable.empty(), so a denied permission or disabled
     * location completes the chain quietly. Nothing is emitted and no error is logged.
     */
    private fun subscribeForHeadingAndDistance() =
        permissionComponent
            .checkPermission(requiredPermission)
            .flatMapObservable { isPermissionGranted: Boolean ->
                if (isPermissionGranted) Observable.just(true) else Observable.empty()
            }
            .flatMapSingle {
                // Runs only after permission was granted, because the settings check needs access
                // to location.
                googleLocationSettingsComponent
                    .checkLocationSettings(googleLocation.locationRequest)
            }
            .flatMap { isGpsEnabled: Boolean ->
                if (isGpsEnabled) Observable.just(true) else Observable.empty()
            }
            .observeOn(schedulerProvider.getIOScheduler())
            .flatMap {
                // Work from here runs after observeOn(IO), so reading the measurement stays off
                // the main thread.
                readTrackingAssistantMeasurementUseCase
                    .execute(ReadTrackingAssistantMeasurementUseCase.Request)
                    .flatMapObservable { (measurementModel) ->
                        if (measurementModel.isStartPointSet) {
                            // Orientation angles are requested before subscribing to their stream.
                            // Because of the observeOn that follows, the location and orientation
                            // streams are then subscribed from the main thread.
                            Completable.fromAction {
                                deviceOrientationComponent.requestReceivingOrientationAngles(true)
                            }
                                .observeOn(schedulerProvider.getMainThreadScheduler())
                                .andThen(
                                    Observable.combineLatest(
                                        googleLocation
                                            .getLocationStream(
                                                LOCATION_REQUEST_INTERVAL_SECONDS,
                                                LOCATION_REQUEST_PRIORITY,
                                            ),
                                        deviceOrientationComponent.getOrientationAnglesStream(),
                                        BiFunction<Location, OrientationAngles, Pair<Location, OrientationAngles>> { location, orientationAngles ->
                                            location to orientationAngles
                                        },
                                    )
                                        .observeOn(schedulerProvider.getIOScheduler())
                                        .map { locationAndOrientationAngles ->
                                            calculateDestinationPointAndDistance(
                                                measurementModel,
                                                locationAndOrientationAngles,
                                            )
                                        }
                                        .flatMapSingle { headingAndDistance ->
                                            adjustHeadingByRespectingDisplayOrientation(
                                                headingAndDistance
                                            )
                                        },
                                )
                        } else {
                            // Without a start point there is no target to compute, so the chain
                            // completes and the waiting text remains.
                            Observable.empty()
                        }
                    }
            }
            .subscribeOn(schedulerProvider.getMainThreadScheduler())
            .subscribe(
                { (heading, distanceInMeters) ->
                    setHeadingAndDistanceTextOnUI(heading.toFloat(), distanceInMeters.toInt().toShort())
                },
                { error ->
                    Log.e(this, "Tracking assistant navigation direction stream stopped.", error)
                }
            )

    /**
     * Returns heading in degrees first and straight-line distance in meters second. combineLatest
     * calls it again whenever either the location or the orientation emits, after both have
     * emitted once.
     */
    private fun calculateDestinationPointAndDistance(
        measurementModel: TrackingAssistantMeasurement,
        locationAndOrientationAngles: Pair<Location, OrientationAngles>,
    ): Pair<Double, Double> {
        val location = locationAndOrientationAngles.first
        val orientation = locationAndOrientationAngles.second
        // The !! is only reached in the isStartPointSet branch. The target is projected from the
        // start point along the stored direction plus declination, using the stored distance and
        // gradient truncated to Int.
        val destinationPoint = measurementModel.startPoint!!.run {
            geoLocationCalculator.calculateDestinationPoint(
                altitude,
                latitude,
                longitude,
                declination + measurementModel.direction.value.toDouble(),
                measurementModel.distance.metricValue.toInt(),
                measurementModel.gradient.value.toInt()
            )
        }
        val currentPhoneDirection = orientation.azimuth
        // The azimuth arrives in radians and is converted before declination is added. For
        // example, 1.5708 rad becomes 90°, and a declination of 3 gives 93° before
        // normalizeDegrees.
        val currentPhoneDirectionInDegrees =
            geoLocationCalculator.normalizeDegrees(Math.toDegrees(currentPhoneDirection.toDouble()) + measurementModel.startPoint!!.declination)
        // The phone direction is passed in, so the result is relative to where the device points.
        // The returned value is then converted from radians to degrees.
        val headingInDegrees =
            geoLocationCalculator.calculateDirectionToDestinationPointInRadians(
                location.latitude,
                location.longitude,
                destinationPoint.latitude,
                destinationPoint.longitude,
                currentPhoneDirectionInDegrees
            )
                .run(geoLocationCalculator::convertRadiansToDegrees)
        // Both altitudes are passed, so the distance can include the height difference as well as
        // the horizontal offset.
        val distanceInMeters =
            geoLocationCalculator.calculateDistanceFromCoordinatesInMeter(
                location.latitude,
                location.longitude,
                location.altitude,
                destinationPoint.latitude,
                destinationPoint.longitude,
                destinationPoint.altitude,
            )

        return headingInDegrees to distanceInMeters
    }

    // Compensates the heading for the current rotation of the display.
    private fun adjustHeadingByRespectingDisplayOrientation(headingAndDistance: Pair<Double, Double>): Single<Pair<Double, Double>> {
        // firstOrError takes only the current rotation for each sample. If the rotation stream
        // completes without a value, the resulting error ends the whole chain and is logged by the
        // subscriber.
        return displayOrientationComponent
            .displayOrientationStream
            .firstOrError()
            .map { rotation: DisplayRotation ->
                var headingInDegrees = headingAndDistance.first
                // For example, a heading of 30° becomes -60° at ROTATION_90, -150° at ROTATION_180
                // and 120° at ROTATION_270. Adding 90 at ROTATION_270 equals subtracting 270
                // modulo 360. Any other rotation leaves the heading unchanged, and the result is
                // not wrapped.
                when (rotation) {
                    DisplayRotation.ROTATION_90 -> headingInDegrees -= 90.0
                    DisplayRotation.ROTATION_180 -> headingInDegrees -= 180.0
                    DisplayRotation.ROTATION_270 -> headingInDegrees += 90.0
                    else -> headingInDegrees
                }
                headingInDegrees to headingAndDistance.second
            }
    }

    /**
     * The caller truncates the distance toward zero before it arrives here, for example 123.7 m
     * becomes 123.
     */
    private fun setHeadingAndDistanceTextOnUI(heading: Float, distanceInMeters: Short) {
        locationDistanceText.set(geographicalDistanceFormatter.format(distanceInMeters))
        _locationArrowDegreesStream.onNext(heading)
    }

    /**
     * A new Flowable is built on each access. Headings that arrive while a subscriber has no
     * outstanding request are dropped rather than buffered.
     */
    val locationArrowDegreesStream: Flowable<Float>
        get() =
            _locationArrowDegreesStream.onBackpressureDrop()

    companion object {
        // Both constants are passed unchanged to getLocationStream, so their meaning is defined by
        // that method.
        private const val LOCATION_REQUEST_INTERVAL_SECONDS = 70
        private const val LOCATION_REQUEST_PRIORITY = 10
    }
}
