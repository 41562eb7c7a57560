/*
 * Drives a screen where the user picks a tracking measurement start point, either from the current
 * GPS fix or manually. On creation it requests location permission and streams GPS accuracy into
 * the bound texts and flags, and the automatic button is enabled once accuracy is good enough.
 * While the screen is resumed, an automatic click takes one location fix, looks up the altitude
 * when the fix has none above zero, saves the coordinates through the use case and then emits on
 * the automatic click stream. Manual clicks and permission denial are only forwarded as events,
 * which the view reads through the three getters at the end.
 */
package com.pelberio.shared.ui.trackingAssistant.initializeNavigation

import android.location.Location

import androidx.databinding.ObservableBoolean

import at.solvonex.mobile.csslib.location.location.GoogleLocation
import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType
import at.solvonex.mobile.csslib.rx.Empty

import com.pelberio.shared.PermissionProvider
import com.pelberio.shared.application.trackingAssistant.SetTrackingAssistantMeasurementStartPointUseCase
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.helper.databinding.ObservableString
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.format.GeographicalDistanceFormatter
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent
import com.pelberio.shared.web.google.GoogleElevationApi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class TrackingAssistantInitializeNavigationViewModel(
        private val schedulerProvider: SchedulerProvider,
        private val resourceProvider: ResourceProvider,
        private val googleLocation: GoogleLocation,
        private val googleElevationApi: GoogleElevationApi,
        private val geographicalDistanceFormatter: GeographicalDistanceFormatter,
        private val setTrackingAssistantMeasurementStartPointUseCase: SetTrackingAssistantMeasurementStartPointUseCase,
        private val configuration: TrackingAssistantInitializeNavigationConfiguration,
        private val permissionProvider: PermissionProvider
) : BaseViewModel() {

    /**
     * Filled from configuration resource ids in onViewCreated. The button starts disabled with the
     * hint shown until the first accuracy reading arrives.
     */
    val automaticHeaderText = ObservableString()
    val isAutomaticStartPointButtonEnabled = ObservableBoolean()
    val automaticStartPointButtonText = ObservableString()
    val currentGPSaccuracyText = ObservableString()
    val currentGPSaccuracyValue = ObservableString()
    val automaticDetectionHintText = ObservableString()
    val isAutomaticDetectionHintTextVisible = ObservableBoolean()
    val manualHeaderText = ObservableString()
    val manualStartPointButtonText = ObservableString()
    val footerText = ObservableString()
    val toolbarComponent: ToolbarViewModelComponent = addViewModelComponent(ToolbarViewModelComponent())
    val permissionComponent: AndroidPermissionViewModelComponent = addViewModelComponent(AndroidPermissionViewModelComponent())
    val analyticsComponent: AnalyticsViewModelComponent<BaseScreenName> = addViewModelComponent(AnalyticsViewModelComponent())

    /**
     * These subjects keep no value, so an event emitted while nothing is subscribed is lost.
     */
    private val permissionDeniedStream: PublishSubject<Any> = PublishSubject.create()
    /**
     * Fed by onAutomaticStartPointButtonClick and read only by
     * subscribeForSavingOfCurrentLocation, so clicks are handled only while that subscription
     * exists.
     */
    private val saveCurrentLocationStream: PublishSubject<Any> = PublishSubject.create()
    private val automaticButtonClickStream: PublishSubject<Any> = PublishSubject.create()
    private val manualButtonClickStream: PublishSubject<Any> = PublishSubject.create()

    override fun onCreate() {
        super.onCreate()
        // Created in onCreate, so the permission request and the accuracy subscription happen once
        // per creation rather than on every resume.
        addLifecycleSubscription(subscribeForLocationAccuracy())
    }

    override fun onViewCreated() {
        super.onViewCreated()
        automaticHeaderText.set(resourceProvider.getString(configuration.automaticLocationInfoTextId))
        isAutomaticStartPointButtonEnabled.set(false)
        automaticStartPointButtonText.set(resourceProvider.getString(configuration.automaticLocationButtonTextId))
        currentGPSaccuracyText.set(resourceProvider.getString(configuration.automaticLocationCurrentAccuracyTextId))
        currentGPSaccuracyValue.set("-")
        automaticDetectionHintText.set(resourceProvider.getString(configuration.automaticLocationErrorTextId))
        isAutomaticDetectionHintTextVisible.set(true)
        manualHeaderText.set(resourceProvider.getString(configuration.manualLocationInfoTextId))
        manualStartPointButtonText.set(resourceProvider.getString(configuration.manualLocationButtonTextId))
        footerText.set(resourceProvider.getString(configuration.manualLocationExtraInfoTextId))
    }

    override fun onResume() {
        super.onResume()
        // Subscribed with the RESUME type, so a fresh save pipeline is built on each onResume.
        addLifecycleSubscription(subscribeForSavingOfCurrentLocation(), SubscriptionType.RESUME)
        analyticsComponent.trackScreenByName(configuration.screenName)
    }

    private fun subscribeForSavingOfCurrentLocation(): Disposable {
        // Failures in the altitude lookup or in the save are logged and turned into an empty
        // Maybe. A failed attempt then skips the click event, but the pipeline stays alive for
        // later clicks.
        return saveCurrentLocationStream
                .flatMapSingle {
                    // Only the first fix is used. An error here is not caught per item, so it ends
                    // the whole pipeline through the error handler below.
                    googleLocation.getLocationStream(70, 10).firstOrError()
                }
                .observeOn(schedulerProvider.ioScheduler)
                .flatMapMaybe { location ->
                    handleZeroAltitude(location)
                            .doOnError { Log.e(this, "Altitude lookup failed.", it) }
                            .toMaybe()
                            .onErrorComplete()
                }.flatMapMaybe { location ->
                    setTrackingAssistantMeasurementStartPointUseCase.execute(SetTrackingAssistantMeasurementStartPointUseCase.Request(location.latitude, location.longitude, location.altitude))
                            .andThen(Single.just(Empty))
                            .doOnError { Log.e(this, "Saving current location failed.", it) }
                            .toMaybe()
                            .onErrorComplete()
                }
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribe({
                    // Reached only after the use case's Completable finished. It emits on the main
                    // thread because of the observeOn above.
                    automaticButtonClickStream.onNext(Empty)
                }, {
                    Log.e(this, "Save current location stream stopped.", it)
                })
    }

    private fun subscribeForLocationAccuracy(): Disposable {
        return permissionComponent
                .requestPermission(permissionProvider.location)
                .flatMapObservable {
                    // On denial, the Completable emits the denied event and completes, so no
                    // accuracy values ever arrive. Otherwise accuracy readings flow until
                    // disposal.
                    if (!it) permissionDenied().toObservable() else googleLocation.getAccuracyStream()
                }
                .subscribeOn(schedulerProvider.mainThreadScheduler)
                .subscribe({
                    // Each reading updates the displayed value and toggles the button and hint
                    // together, so exactly one of them is active.
                    setCurrentLocationAccuracyValue(it)
                }, {
                    Log.e(this, "Location accuracy stream stopped.", it)
                })
    }

    fun onAutomaticStartPointButtonClick() {
        saveCurrentLocationStream.onNext(Empty)
    }

    fun onManualStartPointButtonClick() {
        manualButtonClickStream.onNext(Empty)
    }

    // The automatic start point is only offered at an accuracy of 70 m or better.
    private fun setCurrentLocationAccuracyValue(accuracy: Float) {
        // Truncation rather than rounding decides the threshold. For example, 70.9 becomes 70 and
        // enables the button, while 71.2 becomes 71 and disables it.
        val accuracyInMeter = accuracy.toInt().toShort()
        currentGPSaccuracyValue.set(geographicalDistanceFormatter.format(accuracyInMeter))
        if (accuracyInMeter <= 70) {
            isAutomaticStartPointButtonEnabled.set(true)
            isAutomaticDetectionHintTextVisible.set(false)
        } else {
            isAutomaticStartPointButtonEnabled.set(false)
            isAutomaticDetectionHintTextVisible.set(true)
        }
    }

    /**
     * The action runs only when the Completable is subscribed, which happens inside the accuracy
     * chain's flatMapObservable.
     */
    private fun permissionDenied(): Completable {
        return Completable.fromAction {
            permissionDeniedStream.onNext(Empty)
        }
    }

    /**
     * An altitude of exactly 0.0, or a negative one, is treated as missing and triggers the
     * elevation lookup.
     */
    private fun handleZeroAltitude(location: Location): Single<Location> {
        return if (location.altitude > 0) Single.just(location)
        else googleElevationApi
                .getAltitudeForLocationCoordinates(location.latitude, location.longitude)
                .map {
                    // Mutates the given Location in place and returns the same object, so the save
                    // step reads the looked-up altitude.
                    location.altitude = it
                    location
                }
    }

    /**
     * The subjects are exposed as plain Observables, so the view can subscribe but cannot emit
     * into them.
     */
    fun getPermissionDeniedStream(): Observable<Any> = permissionDeniedStream
    fun getAutomaticButtonClickStream(): Observable<Any> = automaticButtonClickStream
    fun getManualButtonClickStream(): Observable<Any> = manualButtonClickStream
}
