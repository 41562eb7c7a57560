/*
 * Builds the connect screen's use cases from dependencies supplied once at construction. Each
 * create method returns a new instance and passes on only what that use case needs. The Bluetooth
 * scanner goes to the connection use case, and the device info repository to the name check, save
 * and restore use cases. The event dispatcher goes to save and restore. ConnectFragment takes a
 * ConnectUseCases from applicationController and calls each of its create methods once while
 * building the view model, so every screen instance gets its own use case objects over the same
 * shared dependencies.
 */
package com.pelberio.drsconfigurator.ui.connect;

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event;
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceRepository;
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.drsconfigurator.business.deviceconfiguration.DeviceConfigurationUpdater;
import com.pelberio.drsconfigurator.business.presentation.DatetimeHelper;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.connect.ConnectToBluetoothDeviceUseCase;
import com.pelberio.shared.ui.connect.ConnectUseCases;
import com.pelberio.shared.ui.connect.DoesDeviceExistInDatabaseWithNameUseCase;
import com.pelberio.shared.ui.connect.ReadAdditionalInformationFromDeviceUseCase;
import com.pelberio.shared.ui.connect.RestoreRequiredInitialDataFromDeviceUseCase;
import com.pelberio.shared.ui.connect.SaveNewDeviceInDatabaseUseCase;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ConnectUseCasesImpl implements ConnectUseCases<DigitalScopeBluetoothConnection> {

    private final DeviceRepository deviceRepository;
    private final BluetoothScanner bluetoothScanner;
    private final DeviceInfoRepository deviceInfoRepository;
    private final RifleScopeProviderProxy deviceProviderProxy;
    private final DatetimeHelper datetimeHelper;
    private final ResourceProvider resourceProvider;
    private final DeviceConfigurationUpdater deviceConfigurationUpdater;
    private final SchedulerProvider schedulerProvider;
    private final EventDispatcher<Event> eventDispatcher;
    private final MeasurementSystemProvider measurementSystemProvider;

    /**
     * Only stores the references; none is checked for null, and each create method hands them on
     * unchanged.
     */
    public ConnectUseCasesImpl(DeviceRepository deviceRepository, BluetoothScanner bluetoothScanner, DeviceInfoRepository deviceInfoRepository,
                               RifleScopeProviderProxy deviceProviderProxy,
                               DatetimeHelper datetimeHelper, ResourceProvider resourceProvider,
                               DeviceConfigurationUpdater deviceConfigurationUpdater, SchedulerProvider schedulerProvider,
                               EventDispatcher<Event> eventDispatcher, MeasurementSystemProvider measurementSystemProvider) {
        this.deviceRepository = deviceRepository;
        this.bluetoothScanner = bluetoothScanner;
        this.deviceInfoRepository = deviceInfoRepository;
        this.deviceProviderProxy = deviceProviderProxy;
        this.datetimeHelper = datetimeHelper;
        this.resourceProvider = resourceProvider;
        this.deviceConfigurationUpdater = deviceConfigurationUpdater;
        this.schedulerProvider = schedulerProvider;
        this.eventDispatcher = eventDispatcher;
        this.measurementSystemProvider = measurementSystemProvider;
    }

    /**
     * Every call builds a fresh instance, so instances share dependencies but never state of their
     * own.
     */
    @Override
    public ConnectToBluetoothDeviceUseCase<DigitalScopeBluetoothConnection> createConnectToBluetoothDeviceUseCase() {
        return new ConnectToBluetoothDeviceUseCaseImpl(this.bluetoothScanner);
    }

    @Override
    public ReadAdditionalInformationFromDeviceUseCase<DigitalScopeBluetoothConnection> createReadAdditionalInformationFromDeviceUseCase() {
        // Takes no dependencies and is built with its no-argument constructor.
        return new ReadAdditionalInformationFromDeviceUseCaseImpl();
    }

    @Override
    public DoesDeviceExistInDatabaseWithNameUseCase createDoesDeviceExistInDatabaseWithNameUseCase() {
        return new DoesDeviceExistInDatabaseWithNameUseCaseImpl(deviceInfoRepository);
    }

    @Override
    public SaveNewDeviceInDatabaseUseCase createSaveNewDeviceInDatabaseUseCase() {
        return new SaveNewDeviceInDatabaseUseCaseImpl(deviceInfoRepository, eventDispatcher);
    }

    @Override
    public RestoreRequiredInitialDataFromDeviceUseCase createRestoreRequiredInitialDataFromDeviceUseCase() {
        // Restore receives the widest set: device info storage, rifle scope provider, date and
        // resource helpers, configuration updater, event dispatcher, schedulers and measurement
        // system. They are passed in the order its constructor declares them.
        return new RestoreRequiredInitialDataFromDeviceUseCaseImpl(
                deviceInfoRepository,
                deviceProviderProxy,
                datetimeHelper,
                resourceProvider,
                deviceConfigurationUpdater,
                eventDispatcher,
                schedulerProvider,
                measurementSystemProvider
        );
    }
}
