package com.pelberio.shared.ui.trackingAssistant.setStartPoint

import at.solvonex.mobile.csslib.location.location.GoogleLocation
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsViewModelComponent
import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType
import at.solvonex.mobile.csslib.rx.Empty

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pelberio.shared.PermissionProvider
import com.pelberio.shared.application.trackingAssistant.SetTrackingAssistantMeasurementStartPointUseCase
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.helper.databinding.ObservableString
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.map.GoogleMapsViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.map.MapMarker
import com.pelberio.shared.web.google.GoogleElevationApi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class TrackingAssistantSetStartPointManuallyViewModel(
  private val googleLocation: GoogleLocation,
  internal val googleElevationApi: GoogleElevationApi,
  googleLocationSettings: GoogleLocationSettings,
  private val resourceProvider: ResourceProvider,
  private val schedulerProvider: SchedulerProvider,
  internal val setTrackingAssistantMeasurementStartPointUseCase: SetTrackingAssistantMeasurementStartPointUseCase,
  private val configuration: TrackingAssistantSetStartPointManuallyConfiguration,
  permissionProvider: PermissionProvider
) : BaseViewModel() {
  val headerText = ObservableString()

  val toolbarComponent = addViewModelComponent(ToolbarViewModelComponent())
  val googleMapsComponent = addViewModelComponent(GoogleMapsViewModelComponent())
  val permissionComponent = addViewModelComponent(AndroidPermissionViewModelComponent())
  val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())
  val googleLocationSettingsComponent =
    addViewModelComponent(GoogleLocationSettingsViewModelComponent(googleLocationSettings))

  private val requiredPermission = permissionProvider.location
  private val startPointKey = "startPointKey"

  private val closeScreenSubject = PublishSubject.create<Any>()
  private val saveLocationInDatabaseStream = PublishSubject.create<Any>()

  public override fun onViewCreated() {
    super.onViewCreated()
    headerText.set(resourceProvider.getString(configuration.setStartPointManuallyHeaderTextId))

    addLifecycleSubscription(subscribeForMenuItemClicks())
    addLifecycleSubscription(subscribeForSavingOfSelectedLocation())
  }

  override fun onStart() {
    super.onStart()
    addLifecycleSubscription(setCurrentLocationAsDefaultStartPointOnMap(), SubscriptionType.START)
    addLifecycleSubscription(subscribeForClicksOnMap(), SubscriptionType.START)
  }

  override fun onResume() {
    super.onResume()
    analyticsComponent.trackScreenByName(configuration.screenName)
  }

  private fun setCurrentLocationAsDefaultStartPointOnMap(): Disposable {
    return permissionComponent.requestPermission(requiredPermission)
      .flatMapObservable { isPermissionGranted ->
        if (isPermissionGranted) Observable.just(true) else Observable.empty()
      }
      .flatMapSingle {
        googleLocationSettingsComponent
          .checkLocationSettings(googleLocation.locationRequest)
      }
      .flatMap { fulfillsLocationRequirements ->
        if (fulfillsLocationRequirements) Observable.just(true) else Observable.empty()
      }
      .observeOn(schedulerProvider.ioScheduler)
      .flatMapSingle {
        googleMapsComponent.mapReadyStream.firstOrError()
      }
      .flatMapMaybe {
        googleLocation.getLocationStream(70, 10)
          .firstElement()
      }
      .flatMapCompletable { currentLocation ->
        if (googleMapsComponent.isMarkerOnMap(startPointKey).not())
          setStartPointToLatLng(LatLng(currentLocation.latitude, currentLocation.longitude))
            .andThen(moveCameraToLatLng(LatLng(currentLocation.latitude, currentLocation.longitude)))
        else
          Completable.complete()
      }
      .subscribeOn(schedulerProvider.mainThreadScheduler)
      .subscribe({ Log.d(this, "Default start point.") },
          { Log.e(this, "Default start point stream stopped.", it) })
  }

  private fun subscribeForClicksOnMap(): Disposable {
    return googleMapsComponent.mapClickStream
      .flatMapCompletable { setStartPointToLatLng(it) }
      .subscribeOn(schedulerProvider.mainThreadScheduler)
      .subscribe({ Log.d(this, "User set new start point.") }
          , { Log.e(this, "Map click stream stopped.", it) })
  }

  private fun subscribeForSavingOfSelectedLocation(): Disposable {
    return saveLocationInDatabaseStream
      .observeOn(schedulerProvider.mainThreadScheduler)
      .flatMapMaybe {
        startPointMarkerFromMap()
      }
      .map { it.position }
      .observeOn(schedulerProvider.ioScheduler)
      .flatMapSingle(SelectedLocationAltitudeLookup(this))
      .observeOn(schedulerProvider.mainThreadScheduler)
      .subscribe({ closeScreenSubject.onNext(Empty) },
          { Log.e(this, "Save location in database stream stopped.", it) })
  }

  private fun subscribeForMenuItemClicks(): Disposable {
    return toolbarComponent.menuItemPressedStream.subscribe({
      handleMenuItemClick(it.toInt())
    },
        { Log.e(this, "Menu item pressed stream stopped.", it) })
  }

  private fun handleMenuItemClick(itemId: Int) {
    when (itemId) {
      configuration.menuConfirmId -> {
        saveLocationInDatabaseStream.onNext(Empty)
      }
    }
  }

  private fun startPointMarkerFromMap(): Maybe<MapMarker> {
    return Maybe.fromCallable { googleMapsComponent.getMarker(startPointKey) }
  }

  private fun setStartPointToLatLng(latLng: LatLng): Completable {
    return Completable.fromAction {
      googleMapsComponent.addOrUpdateMarker(key = startPointKey,
          marker = MarkerOptions()
            .position(latLng).title(resourceProvider.getString(
                configuration.startPointMarkerTitleTextId)))
    }
      .subscribeOn(schedulerProvider.mainThreadScheduler)
  }

  private fun moveCameraToLatLng(latLng: LatLng): Completable {
    return Completable.fromAction { googleMapsComponent.moveCameraToPosition(latLng) }
  }

  val closeScreenStream: Observable<Any> get() = closeScreenSubject
}
