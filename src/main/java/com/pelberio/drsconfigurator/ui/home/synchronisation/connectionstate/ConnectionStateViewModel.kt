/*
 * Drives the connection-status card for the current rifle scope. It combines the selected device,
 * that device's live connection state and an error-dialog flag into a ConnectionStateViewItem for
 * the view. A subscription started in onViewCreated runs connection attempts triggered by app
 * start, connect clicks or newly granted permissions. Each attempt first requests every required
 * permission, then checks the Bluetooth adapter and then location services, and only then
 * connects. A failed attempt can raise the error dialog, while a success dispatches sensor-value
 * and firmware-version load events.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes

import at.solvonex.mobile.csslib.location.location.GoogleLocation
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings
import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel

import com.polidea.rxandroidble2.RxBleClient
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.extensions.filterNotEmpty
import com.pelberio.drsconfigurator.application.extensions.log
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState
import com.pelberio.drsconfigurator.domain.configuration.DeviceType
import com.pelberio.drsconfigurator.ui.extensions.DigitalRifleScopeRxExtensions.connectionStateStream
import com.pelberio.drsconfigurator.ui.extensions.DigitalRifleScopeRxExtensions.establishConnection
import com.pelberio.shared.PermissionProvider
import com.pelberio.drsconfigurator.application.cleanState.state.select
import com.pelberio.shared.business.store.VolatileKeyValueStore
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterViewModelComponent
import com.pelberio.shared.ui.components.dialog.error.ErrorDialogViewItem
import com.pelberio.shared.ui.location.SwarovskiGoogleLocationSettingsViewModelComponent
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent
import com.pelberio.shared.ui.resource.ResourceProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.Observables

/**
 * Connection attempts must be started by onViewCreated, because the lifecycle subscription is only
 * created there; viewItem can be observed independently of it.
 */
class ConnectionStateViewModel(
    appState: Observable<AppState>,
    private val rifleScopeProviderProxy: RifleScopeProviderProxy,
    volatileKeyValueStore: VolatileKeyValueStore,
    rxBleClient: RxBleClient,
    googleLocationSettings: GoogleLocationSettings,
    private val googleLocation: GoogleLocation,
    private val resourceProvider: ResourceProvider,
    schedulerProvider: SchedulerProvider,
    private val eventDispatcher: EventDispatcher<Event>,
    permissionProvider: PermissionProvider
) : BaseViewModel() {

    /*
    Whether we are currently trying to re-connect to the current device.
    If true, and an attempt fails, an error alert will be shown (with subsequent attempts in the
    background failing silently).
    Will be set when user clicks the "connect" button, upon app start and when BT permissions are
    granted.
    Will be unset after each connection attempt has finished.
     */
    private var isReconnecting: Boolean = false

    /**
     * Internally, only ensureAdapterIsEnabled is used, from checkBluetoothPreconditions; the
     * location-settings component below is used the same way through ensureServicesAreEnabled.
     */
    val bluetoothAdapterComponent: AndroidBluetoothAdapterViewModelComponent =
        addViewModelComponent(
            AndroidBluetoothAdapterViewModelComponent(
                volatileKeyValueStore,
                rxBleClient
            )
        )
    val androidPermissionComponent: AndroidPermissionViewModelComponent =
        addViewModelComponent(AndroidPermissionViewModelComponent())
    val googleLocationSettingsViewModelComponent: SwarovskiGoogleLocationSettingsViewModelComponent = addViewModelComponent(
        SwarovskiGoogleLocationSettingsViewModelComponent(
            googleLocationSettings,
            rxBleClient,
            volatileKeyValueStore
        )
    )

    /**
     * Because combineLatest in viewItem needs a value from every source, no real view item is
     * built until a non-empty device state has arrived.
     */
    private val deviceStream = appState.select(DeviceSelector)
        .filterNotEmpty()

    private val deviceInfoStream = appState.select(DeviceInfoSelector)
        .filterNotEmpty()

    /**
     * Receives a signal each time a permission request returns granted, so the connection-state
     * stream is built again after permissions change.
     */
    private val bluetoothPermissionSubject = PublishSubject.create<Unit>()

    /**
     * startWith(Unit) builds the stream once at subscription. Each later permission grant adds
     * another inner stream through flatMap. Inside, switchMap drops the previous scope's state
     * stream whenever the device info changes. If no rifle scope exists for the info, a single
     * DISCONNECTED is reported.
     */
    private val connectionStateStream = bluetoothPermissionSubject
        .startWith(Unit)
        .flatMap {
            deviceInfoStream.switchMap { deviceInfo ->
                rifleScopeProviderProxy.getDigitalRifleScope(deviceInfo)?.connectionStateStream
                    ?: Observable.just(DeviceConnectionState.DISCONNECTED)
            }
        }

    /**
     * Defaults to false so that combineLatest can emit before any dialog event has happened; the
     * subscription in onViewCreated sets it to true, and onErrorDialogDismissed sets it back.
     */
    private val isErrorDialogShownStateStream = BehaviorSubject.createDefault(false)

    private val connectClickStream = PublishSubject.create<Unit>()

    /**
     * The same list drives the permission requests in checkBluetoothPreconditions and the skip
     * count on restartConnectSubject.
     */
    private val requiredPermissions: Array<String> = permissionProvider.scan

    /**
     * startWith sits after observeOn, so the initial placeholder is emitted on the subscribing
     * thread right away, while every real item is delivered on the main-thread scheduler.
     */
    val viewItem = Observables.combineLatest(
        deviceStream,
        connectionStateStream,
        isErrorDialogShownStateStream
    ) { deviceState, connectionState, isErrorDialogShown ->
        ConnectionStateViewItem.create(deviceState, connectionState, isErrorDialogShown, resourceProvider)
    }
        .observeOn(schedulerProvider.mainThreadScheduler)
        .startWith(ConnectionStateViewItem.initial())

    /**
     * Carries the name of each permission reported as granted by checkBluetoothPreconditions.
     */
    private val restartConnectSubject = PublishSubject.create<String>()

    @SuppressLint("CheckResult")
    override fun onViewCreated() {
        // distinct passes each permission name once, and skip drops the first size-1 of them. With
        // three permissions A, B and C, A and B are dropped and C triggers a restart. Because the
        // first attempt itself emits these names, the restart arrives while that attempt is still
        // running, and switchMapDelayError replaces it with a fresh attempt.
        super.onViewCreated()

        // This stream represents the lifecycle stream for the connection of the current device
        addLifecycleSubscription(
            Observable.merge(
                connectClickStream
                    // Emit initially (once) upon subscribing, so app tries to establish connection upon app start
                    .startWith(Unit),
                // Watch for restart connect events. When invoked for all required permissions and granted,
                // kick off processing in this stream.
                // On android, this usually happens when the OS shows the permission popups on app start
                // and the user grants permissions.
                restartConnectSubject.distinct()
                    .skip((requiredPermissions.size - 1).toLong())
                    .map { }
            )
                // Set isReconnecting flag
                .doOnNext {
                    // Set for every trigger and cleared once the attempt's first result has been
                    // handled in subscribe.
                    isReconnecting = true
                }
                .switchMapDelayError {
                    // onErrorReturn turns any failed precondition or connection into false. This
                    // keeps the outer stream alive, so a single failure does not end all future
                    // connect clicks.
                    checkBluetoothPreconditions()
                        .log(this, "Checking bluetooth preconditions")

                        // Checking bluetooth adapter is enabled
                        // Checking permissions is granted
                        // Checking the location provider is enabled
                        .andThen(establishConnectionToCurrentDevice())
                        // Replace errors with emitting "false" for "connection failed"
                        .onErrorReturn { false }
                }
                .subscribe({ connectionSucceeded ->
                    Log.i(this, "Connection (re-) establishment to current device ${if (connectionSucceeded) "succeeded" else "failed"}")

                    // Only the first result of an attempt can open the dialog. A later false from
                    // the same attempt, such as an error after a successful connection, arrives
                    // after isReconnecting was cleared and stays silent.
                    if (!connectionSucceeded && isReconnecting) {
                        isErrorDialogShownStateStream.onNext(true)
                    }

                    // Dispatched again for every true emission, that is, once per value the
                    // scope's establishConnection emits.
                    if (connectionSucceeded) {
                        eventDispatcher.dispatch(DeviceEvents.LoadSensorValuesRequested)
                        eventDispatcher.dispatch(DeviceEvents.LoadFirmwareVersionRequested)
                    }
                    // Mark as "no longer in 'trying to reconnect'"
                    isReconnecting = false

                }, { e ->
                    Log.e(this, "Connection lifecycle stream stopped!", e)
                })
        )
    }

    /**
     * concatArray runs the checks strictly in order: each required permission in array order, then
     * the Bluetooth adapter, then location services. The first error stops the remaining checks
     * and surfaces as false in onViewCreated.
     */
    private fun checkBluetoothPreconditions(): Completable {
        val permissionCompletables = requiredPermissions.map {
            // A grant also emits on both subjects, which feeds the restart logic in onViewCreated
            // and rebuilds connectionStateStream.
            androidPermissionComponent.requestPermission(it).flatMapCompletable { permissionGranted ->
                if (permissionGranted) {
                    // Restart connect process to current device (when permissions change from "not granted" to "granted")
                    restartConnectSubject.onNext(it)
                    bluetoothPermissionSubject.onNext(Unit)
                    Completable.complete()
                } else {
                    Completable.error(Exception("$it is not granted!"))
                }
            }
        }

        // Check whether bluetooth adapter is enabled
        val ensureBluetoothIsEnabledCompletable = bluetoothAdapterComponent.ensureAdapterIsEnabled()
            .firstOrError()
            .flatMapCompletable { bluetoothSwitchedOn ->
                if (bluetoothSwitchedOn)
                    // firstOrError uses only the adapter's first answer; if the stream completes
                    // without one, the check fails with an error.
                    Completable.complete()
                else
                    Completable.error(Exception("Bluetooth adapter is not enabled!"))
            }

        // Check whether location services are enabled
        val ensureLocationServicesAreEnabledCompletable = googleLocationSettingsViewModelComponent.ensureServicesAreEnabled(googleLocation.getLocationRequest())
            .firstOrError()
            .flatMapCompletable { bluetoothSwitchedOn ->
                if (bluetoothSwitchedOn)
                    // Here bluetoothSwitchedOn carries the location-services answer from
                    // ensureServicesAreEnabled, not a Bluetooth state.
                    Completable.complete()
                else
                    Completable.error(Exception("Location services are not enabled!"))
            }

        // The permission completables are placed before the two service checks, so both service
        // checks only run once every permission is granted.
        return Completable.concatArray(
            *(permissionCompletables + listOf(
                ensureBluetoothIsEnabledCompletable,
                ensureLocationServicesAreEnabledCompletable
            )).toTypedArray()
        )
    }

    /**
     * Uses only the device info current at call time. A missing scope or any connection error
     * yields a single false. If the device-info stream completes empty, nothing is emitted, so the
     * subscriber is never called and isReconnecting is not cleared.
     */
    private fun establishConnectionToCurrentDevice(): Observable<Boolean> {
        return deviceInfoStream.firstElement()
            .flatMapObservable { deviceInfo ->
                rifleScopeProviderProxy.getDigitalRifleScope(deviceInfo)?.establishConnection()
                    ?: Observable.error(Exception("Could not find rifle scope for $deviceInfo"))
            }
            .log(this, "Establish connection to current device")

            // 1:1 replace a successful emission with "true", error case stays the same
            .map { true }

            // Replace errors with emitting "false" for "connection failed"
            .onErrorReturn { false }
    }

    /**
     * Triggers a new connection attempt, including the Bluetooth and Location permission checks
     */
    fun onConnectClicked() {
        // Goes through the same precondition and connection path as the automatic attempt at app
        // start, and it also arms the error dialog.
        connectClickStream.onNext(Unit)
    }

    fun onErrorDialogDismissed() {
        // Emitting false rebuilds the view item with the dialog hidden, through combineLatest.
        isErrorDialogShownStateStream.onNext(false)
    }

    data class ConnectionStateViewItem(
        val title: String,
        @DrawableRes val imageResId: Int?,
        val connectionState: ConnectionState,
        @DrawableRes val batteryLevelIconResId: Int?,
        val errorDialogViewItem: ErrorDialogViewItem
    ) {
        /**
         * Each subclass sets exactly one flag, and only Connected carries text, so the view can
         * toggle its three indicators directly.
         */
        sealed class ConnectionState(
            val connectedText: String? = null,
            val isDisconnectedShown: Boolean = false,
            val isConnectingShown: Boolean = false
        ) {
            data class Connected(val text: String) : ConnectionState(text)
            object Connecting : ConnectionState(isConnectingShown = true)
            object Disconnected : ConnectionState(isDisconnectedShown = true)
        }

        companion object {
            fun create(
                deviceState: DeviceState,
                connectionState: DeviceConnectionState,
                isErrorDialogShown: Boolean,
                resourceProvider: ResourceProvider
            ): ConnectionStateViewItem {
                // For example, CONNECTED on a demo device shows the demo text rather than the
                // connected text; CONNECTING and DISCONNECTED map to the fixed singleton objects.
                val state = when (connectionState) {
                    DeviceConnectionState.CONNECTED -> ConnectionState.Connected(
                        if (deviceState.configuration.info.isDemoDevice)
                            resourceProvider.getString(R.string.RIFLE_CONNECTION_STATE_DEMO)
                        else
                            resourceProvider.getString(R.string.RIFLE_CONNECTION_STATE_CONNECTED)
                    )
                    DeviceConnectionState.CONNECTING -> ConnectionState.Connecting
                    DeviceConnectionState.DISCONNECTED -> ConnectionState.Disconnected
                }

                // The localized title template is filled with the device name through
                // String.format. isShown mirrors isErrorDialogShownStateStream.
                val errorDialogViewItem = ErrorDialogViewItem(
                    title = String.format(
                        resourceProvider.getString(R.string.ALERT_CONNECTION_TITLE),
                        deviceState.configuration.info.name
                    ),
                    error = resourceProvider.getString(R.string.ALERT_CONNECTION_TEXT_NO_CONNECTION),
                    isShown = isErrorDialogShown
                )

                // DRS gets the first-generation image; every other listed type shares the v2
                // image.
                val imageResId = when (deviceState.deviceType) {
                    DeviceType.DRS -> R.mipmap.riflescope
                    DeviceType.DRSv2, DeviceType.DRSv2u1, DeviceType.DEMO -> R.mipmap.riflescope_v2
                }

                // A battery icon is only produced for V2 sensor values; a missing value or another
                // sensor-value type gives null. For example, a value converting to 60 picks the 75
                // icon, while anything outside 0..100 yields null.
                val batteryLevelResId = (deviceState.sensorValuesState.getOrNull() as? DeviceSensorValuesState.V2)?.values?.battery?.value?.let {
                    when (it.toInt()) {
                        0 -> R.drawable.ic_battery_level_0
                        in 1..25 -> R.drawable.ic_battery_level_25
                        in 26..50 -> R.drawable.ic_battery_level_50
                        in 51..75 -> R.drawable.ic_battery_level_75
                        in 76..100 -> R.drawable.ic_battery_level_100
                        else -> null
                    }
                }

                return ConnectionStateViewItem(
                    deviceState.configuration.info.name,
                    imageResId,
                    state,
                    batteryLevelResId,
                    errorDialogViewItem
                )
            }

            /**
             * Placeholder shown before any device state exists: an empty title, no images, the
             * Disconnected state and a hidden, empty error dialog.
             */
            fun initial() = ConnectionStateViewItem(
                "",
                null,
                ConnectionState.Disconnected,
                null,
                ErrorDialogViewItem("", "", false)
            )
        }
    }
}
