/*
 * Declares the operations the business layer can request from a rifle scope, extending the
 * application contract interface. Reads of configuration, settings, sensor values, firmware
 * version and last synchronisation date sit beside transfers of configuration, settings, ballistic
 * tables and the synchronisation date, plus factory reset, connect and disconnect. BaseRifleScope
 * implements the listener and device-info parts and notifies listeners through its scheduler.
 */
package com.pelberio.drsconfigurator.business.rifleScope;

import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public interface DigitalRifleScope extends com.pelberio.drsconfigurator.application.contract.rifleScope.DigitalRifleScope {

    /**
     * In BaseRifleScope, registering the same listener twice has no extra effect.
     */
    void registerListener(RifleScopeConnectionStateListener listener);

    void unregisterListener(RifleScopeConnectionStateListener listener);

    CalculationResponse getDeviceConfiguration();

    boolean transferDeviceConfiguration(DeviceState deviceState, ResourceProvider resourceProvider);

    ConfigurationResponse getDeviceSettings();

    boolean transferDeviceSettings(DeviceSettings deviceSettings, MeasurementSystem measurementSystem);

    @Override
    DeviceSensorValuesState getDeviceSensorValues();

    Date getLastSynchronisationDate();

    @Override
    DeviceConnectionState getConnectionState();

    /**
     * Sends the date together with two raw byte payloads supplied by the caller.
     */
    boolean transferLastSynchronisationDate(DateTime synchronisationDate, byte[] ballisticDataPayload, byte[] calculationDataPayload);

    boolean transferBallisticTables(List<BallisticTable> ballisticTables);

    boolean abortBallisticTablesTransfer();

    boolean performFactoryReset();

    @Override
    String getFirmwareVersion();

    void connect();

    @Override
    void disconnect();

    /**
     * BaseRifleScope returns the info given at construction or read from a Parcel.
     */
    DeviceInfo getDeviceInfo();
}
