/*
 * Drives a tracking assistant screen that switches between a map mode and a direction mode, and
 * checks whether a measurement start point exists. When the view is created, it fills the toggle
 * labels from the configuration and forwards toolbar presses. It shows the toggle only if the
 * orientation component reports the needed sensors, and it requests location permission. Each
 * success of that request puts a value into a behavior subject. On every resume, that stored value
 * starts a measurement read on the io scheduler, and a missing start point is reported through
 * startPointNotSetStream.
 */
package com.pelberio.shared.ui.trackingAssistant.navigation

import androidx.databinding.ObservableBoolean

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType
import at.solvonex.mobile.csslib.rx.Empty

import com.pelberio.shared.PermissionProvider
import com.pelberio.shared.application.trackingAssistant.ReadTrackingAssistantMeasurementUseCase
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.helper.databinding.ObservableString
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent
import com.pelberio.shared.ui.trackingAssistant.components.orientation.device.DeviceOrientationViewModelComponent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TrackingAssistantNavigationViewModel(
    private val readTrackingAssistantMeasurementUseCase: ReadTrackingAssistantMeasurementUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val configuration: TrackingAssistantNavigationConfiguration,
    private val permissionProvider: PermissionProvider
) : BaseViewModel() {

    /**
     * Starts true, so map mode is the default; the two click handlers flip it only on a real
     * change, so repeated taps on the active mode emit nothing.
     */
    val isMapButtonChecked = ObservableBoolean(true)
    val toggleMapText = ObservableString()
    val toggleDirectionText = ObservableString()
    /**
     * Stays hidden until hasDeviceRequiredSensors emits true.
     */
    val isToggleVisible = ObservableBoolean(false)

    val toolbarComponent = addViewModelComponent(ToolbarViewModelComponent())
    val analyticsComponent = addViewModelComponent(AnalyticsViewModelComponent<BaseScreenName>())
    val deviceOrientationComponent = addViewModelComponent(DeviceOrientationViewModelComponent())
    val permissionComponent = addViewModelComponent(AndroidPermissionViewModelComponent())

    /**
     * Publish subjects deliver only to current subscribers, so an event sent before the view
     * subscribes is lost.
     */
    private val startPointNotSetSubject = PublishSubject.create<Any>()
    val startPointNotSetStream = startPointNotSetSubject as Observable<Any>

    private val menuEditButtonClickSubject = PublishSubject.create<Any>()
    val menuEditButtonClickStream = menuEditButtonClickSubject as Observable<Any>

    private val mapButtonClickSubject = PublishSubject.create<Any>()
    val mapButtonClickStream = mapButtonClickSubject as Observable<Any>

    private val directionButtonClickSubject = PublishSubject.create<Any>()
    val directionButtonClickStream = directionButtonClickSubject as Observable<Any>

    /**
     * A behavior subject replays its latest value, so a resume after initialization finished
     * starts the start point check at once.
     */
    private val initializationFinishedSubject = BehaviorSubject.create<Any>()
    val initializationFinishedStream: Observable<Any> = initializationFinishedSubject

    override fun onViewCreated() {
        super.onViewCreated()

        // Reset on each view creation, so a recreated view starts in map mode again.
        isMapButtonChecked.set(true)
        toggleMapText.set(resourceProvider.getString(configuration.mapSwitchTitleId))
        toggleDirectionText.set(resourceProvider.getString(configuration.directionSwitchTitleId))

        addLifecycleSubscription(
            toolbarComponent.menuItemPressedStream
                .subscribe(
                    { itemId -> handleMenuItemClick(itemId) },
                    { e -> Log.e(this, "Menu item pressed stream stopped.", e) }
                )
        )

        addLifecycleSubscription(
            deviceOrientationComponent.hasDeviceRequiredSensors().subscribe(
                { isAvailable -> isToggleVisible.set(isAvailable) },
                { e -> Log.e(this, "Has device required sensors stream stopped.", e) }
            )
        )

        // Permission is requested once per view creation, not per resume.
        addLifecycleSubscription(subscribeForInitialization())
    }

    override fun onResume() {
        super.onResume()

        // Subscribed again on every resume, so each resume reruns the check once initialization
        // has emitted; until then nothing is read.
        addLifecycleSubscription(
            initializationFinishedSubject
                .flatMapCompletable {
                    // The read runs on the io scheduler, while the not-set notification is
                    // subscribed on the main thread scheduler before it emits.
                    readTrackingAssistantMeasurementUseCase.execute(ReadTrackingAssistantMeasurementUseCase.Request)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .flatMapCompletable { response ->
                            if (response.trackingAssistantMeasurement.isStartPointSet)
                                // Start point present: complete without emitting, so
                                // startPointNotSetStream stays silent.
                                Completable.complete()
                            else
                                handleStartPointNotSet().subscribeOn(schedulerProvider.mainThreadScheduler)
                        }
                }
                .subscribe(
                    { Log.d(this, "Start point set check finished.") },
                    { e -> Log.e(this, "Start point set check stream stopped.", e) }
                ),
            SubscriptionType.RESUME
        )

        // Tracked on every resume, whether or not permission was granted.
        analyticsComponent.trackScreenByName(configuration.screenName)
    }

    /**
     * Emits only when switching away from direction mode; a tap while map mode is active does
     * nothing.
     */
    fun onMapButtonClick() {
        if (isMapButtonChecked.get() == false) {
            isMapButtonChecked.set(true)
            mapButtonClickSubject.onNext(Empty)
        }
    }

    /**
     * Mirror of onMapButtonClick: emits only when leaving map mode.
     */
    fun onDirectionButtonClick() {
        if (isMapButtonChecked.get() == true) {
            isMapButtonChecked.set(false)
            directionButtonClickSubject.onNext(Empty)
        }
    }

    /**
     * Errors are only logged, so a failed request never feeds initializationFinishedSubject and
     * the start point check never runs.
     */
    private fun subscribeForInitialization(): Disposable =
        permissionComponent
            .requestPermission(permissionProvider.location)
            .subscribe(
                { initializationFinishedSubject.onNext(Empty) },
                { e -> Log.e(this, "Initialization failed", e) }
            )

    /**
     * Any item id other than the configured edit id is ignored.
     */
    private fun handleMenuItemClick(itemId: Int) {
        if (itemId == configuration.menuEditId) {
            menuEditButtonClickSubject.onNext(Empty)
        }
    }

    /**
     * Wrapped in fromAction so the emission happens at subscription time, which lets the caller
     * pick its thread with subscribeOn.
     */
    private fun handleStartPointNotSet(): Completable =
        Completable.fromAction { startPointNotSetSubject.onNext(Empty) }
}
