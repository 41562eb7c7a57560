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
import com.pelberio.shared.application.cleanState.feature.FeatureModule
import com.pelberio.shared.application.cleanState.reducer.Reducer
import com.pelberio.shared.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.scheduling.SchedulerProvider
import io.reactivex.Observable

class DeviceModule(
    private val appStateProvider: () -> Observable<AppState>,
    private val deviceRepository: DeviceRepository,
    private val rifleScopeProvider: RifleScopeProvider,
    private val schedulerProvider: SchedulerProvider
) : FeatureModule<AppState> {
    override fun getEventHandlers(): Iterable<EventHandlerUseCase> =
        listOf(
            SaveCurrentDevice(appStateProvider, deviceRepository),
            DeleteDevice(appStateProvider, deviceRepository, rifleScopeProvider),
            LoadSensorValues(appStateProvider, rifleScopeProvider, schedulerProvider),
            ReadFirmwareVersion(rifleScopeProvider, appStateProvider, schedulerProvider),
            UpdateDeviceType(appStateProvider),
        )

    override fun getReducer(): Reducer<AppState, Event> = DeviceReducer()
}
