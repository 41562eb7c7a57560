/*
 * Bundles the device feature for the state framework by supplying the use cases that react to
 * events and the reducer that turns events into new AppState values. The constructor dependencies
 * are passed straight into those use cases. The app state is supplied as a function returning an
 * Observable rather than as a fixed stream.
 */
package com.pelberio.drsconfigurator.application.device

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository
import com.pelberio.drsconfigurator.application.contract.rifleScope.RifleScopeProvider
import com.pelberio.drsconfigurator.application.device.useCases.DeleteDevice
import com.pelberio.drsconfigurator.application.device.useCases.LoadSensorValues
import com.pelberio.drsconfigurator.application.device.useCases.ReadFirmwareVersion
import com.pelberio.drsconfigurator.application.device.useCases.SaveCurrentDevice
import com.pelberio.drsconfigurator.application.device.useCases.UpdateDeviceType
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider
import io.reactivex.Observable

class DeviceModule(
    private val appStateProvider: () -> Observable<AppState>,
    private val deviceRepository: DeviceRepository,
    private val rifleScopeProvider: RifleScopeProvider,
    private val schedulerProvider: SchedulerProvider
) : FeatureModule<AppState> {
    /**
     * Custom getter, so every read builds a fresh list with new use case instances rather than
     * sharing one set; UpdateDeviceType receives only the app state provider.
     */
    override val eventHandlers: Iterable<EventHandlerUseCase> get() =
        listOf(
            SaveCurrentDevice(appStateProvider, deviceRepository),
            DeleteDevice(appStateProvider, deviceRepository, rifleScopeProvider),
            LoadSensorValues(appStateProvider, rifleScopeProvider, schedulerProvider),
            ReadFirmwareVersion(rifleScopeProvider, appStateProvider, schedulerProvider),
            UpdateDeviceType(appStateProvider),
        )

    /**
     * Also rebuilt on each read, which is harmless because DeviceReducer holds no fields.
     */
    override val reducer: Reducer<AppState, Event> get() = DeviceReducer()
}
