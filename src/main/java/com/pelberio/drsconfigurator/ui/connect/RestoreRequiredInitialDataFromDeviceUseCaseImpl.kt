/*
 * Restores a known device by name: it looks up the stored DeviceInfo, connects to the rifle scope,
 * and then either imports the data held on the scope or requests a calibration. connectToDevice
 * turns the scope's listener callbacks into a Single that resolves on the first settled connection
 * state. loadConfigurationFromDevice decides what to do from the scope's last synchronisation
 * date. When a date exists, the presenter's prompt is subscribed on the main thread and the import
 * continues on the I/O scheduler. The resulting Boolean is true only when ImportDeviceFinished was
 * dispatched; other outcomes emit false or an error.
 */
package com.pelberio.drsconfigurator.ui.connect

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents.CalibrateDeviceRequested
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState.CONNECTED
import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState.CONNECTING
import com.pelberio.drsconfigurator.application.device.DeviceEvents
import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdater
import com.pelberio.drsconfigurator.business.presentation.DatetimeHelper
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeConnectionStateListener
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfiguration
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.connect.RestoreRequiredInitialDataFromDeviceUseCase
import com.pelberio.shared.ui.connect.RestoreRequiredInitialDataFromDeviceUseCase.Presenter
import com.pelberio.shared.ui.resource.ResourceProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposables

class RestoreRequiredInitialDataFromDeviceUseCaseImpl(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val rifleScopeProviderProxy: RifleScopeProviderProxy,
    private val datetimeHelper: DatetimeHelper,
    private val resourceProvider: ResourceProvider,
    private val deviceConfigurationUpdater: DeviceConfigurationUpdater,
    private val eventDispatcher: EventDispatcher<Event>,
    private val schedulerProvider: SchedulerProvider,
    private val measurementSystemProvider: MeasurementSystemProvider
) : RestoreRequiredInitialDataFromDeviceUseCase {

    override fun execute(presenter: Presenter, macAddress: String, name: String): Single<Boolean> {
        return Single.fromCallable { Optional.from(deviceInfoRepository.readForName(name)) }
            .flatMap { existingDeviceInfo ->

                when(existingDeviceInfo.hasValue()) {
                    true -> {
                        val deviceInfoToRestore = existingDeviceInfo.get()
                        connectToDevice(deviceInfoToRestore)
                                .flatMap { connectionState ->
                                    when (connectionState) {
                                        // Only CONNECTED continues; any other settled state fails
                                        // the chain with an exception instead of emitting false.
                                        CONNECTED -> loadConfigurationFromDevice(presenter, deviceInfoToRestore)
                                        else -> Single.error(Exception("Could not connect and read initial data from device"))
                                    }
                                }
                    }
                    // An unknown name is not an error: the stream emits false without connecting.
                    false -> Single.just<Boolean>(false)
                }
            }
    }

    /**
     * Bridges the callback-based connection API to a Single that emits the first state other than
     * CONNECTING.
     */
    private fun connectToDevice(deviceInfoToRestore: DeviceInfo): Single<DeviceConnectionState> {
        return Single.fromCallable {
            rifleScopeProviderProxy.getDigitalRifleScope(deviceInfoToRestore)
        }
            .flatMap { digitalRifleScope ->
                Single.create<DeviceConnectionState> { e ->
                    val listener = RifleScopeConnectionStateListener { deviceConnectionState, digitalRifleScope ->
                        if (!e.isDisposed && deviceConnectionState != CONNECTING) {
                            // The isDisposed check keeps a late callback from emitting after the
                            // subscriber has gone; onSuccess ends the Single, which runs the
                            // cleanup registered below.
                            e.onSuccess(deviceConnectionState)
                        }
                    }
                    // Set before registering, so the listener is removed once the Single succeeds
                    // or is disposed, even if a callback fires during connect().
                    e.setDisposable(Disposables.fromAction {
                        digitalRifleScope.unregisterListener(listener)
                    })
                    // Registering ahead of connect() means no state change caused by the
                    // connection attempt is missed.
                    digitalRifleScope.registerListener(listener)
                    digitalRifleScope.connect()
                }
            }
    }

    /**
     * The callable builds an inner Single<Boolean> that flatMap flattens at the end, so the
     * synchronous setup and the asynchronous prompt form one chain.
     */
    private fun loadConfigurationFromDevice(
        presenter: Presenter,
        deviceInfoToRestore: DeviceInfo
    ): Single<Boolean> {

        return Single.fromCallable {
            // The scope is fetched again and asserted non-null; a null result throws inside
            // fromCallable and surfaces as an error of the returned Single.
            val digitalRifleScope = rifleScopeProviderProxy.getDigitalRifleScope(deviceInfoToRestore)!!
            val lastSynchronizationDate = digitalRifleScope.lastSynchronisationDate
            val initialDeviceConfiguration = DeviceConfiguration.createNew(deviceInfoToRestore)
            val currentMeasurementSystem = measurementSystemProvider.currentMeasurementSystem
            val initialCalibration = initialDeviceConfiguration.calibrate(currentMeasurementSystem)

            // The baseline state comes from a fresh configuration calibrated for the current
            // measurement system; every calibration request and the updater receive it.
            val deviceState = DeviceState(initialDeviceConfiguration.state, initialCalibration.state.toOptional(), Optional.empty(), Optional.empty())

            // A scope without a sync date has nothing to import, so calibration is requested and
            // false is emitted.
            if (lastSynchronizationDate == null) {
                eventDispatcher.dispatch(CalibrateDeviceRequested(deviceState))
                Single.just(false)
            } else {
                val title = resourceProvider.getString(R.string.ALERT_TITLE_SYNCHRONIZATION)
                // The positive button label fills the localized template with the long date and
                // then the time of the last synchronisation.
                val positiveButton = String.format(
                    resourceProvider.getString(R.string.ALERT_SYNC_DATA_PRESENT_AT),
                    datetimeHelper.dateToLongDateString(lastSynchronizationDate),
                    datetimeHelper.dateToTimeString(lastSynchronizationDate)
                )

                // The value the prompt emits is not inspected: any success continues with the
                // import, while an error from the presenter propagates unchanged.
                presenter.onPresentInitialDataIsAvailable(title, positiveButton)
                .subscribeOn(schedulerProvider.mainThreadScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .map {
                        // The date is read again after the prompt rather than reusing the earlier
                        // value; a null here is handled like a device in factory state.
                        val localLastSynchronizationDate = digitalRifleScope.lastSynchronisationDate
                        if(localLastSynchronizationDate != null) {
                            val getDataResult = deviceConfigurationUpdater.updateWithDataFromRifleScope(
                                deviceState,
                                digitalRifleScope.deviceConfiguration,
                                digitalRifleScope.deviceSettings,
                                localLastSynchronizationDate)

                            // Success announces the imported device with its measurement system;
                            // Error falls back to a calibration request with the baseline state.
                            when(getDataResult) {
                                is DeviceConfigurationUpdater.UpdateResult.Success -> {
                                    val importDeviceFinished = DeviceEvents.ImportDeviceFinished(getDataResult.updatedDevice, getDataResult.measurementSystem)
                                    eventDispatcher.dispatch(importDeviceFinished)
                                    true
                                }
                                is DeviceConfigurationUpdater.UpdateResult.Error -> {
                                    eventDispatcher.dispatch(CalibrateDeviceRequested(deviceState))
                                    false
                                }
                            }
                        }
                        else {
                            Log.w(this, String.format("Unable to sync back from drs (name: %s, identifier %s). drs already in factory settings state", deviceInfoToRestore.name, deviceInfoToRestore.identifier))
                            eventDispatcher.dispatch(CalibrateDeviceRequested(deviceState))
                            false
                        }
                    }
            }
        }.flatMap { it }
    }
}
