/*
 * Declares how the app works with a scope device: callers register connection-state listeners,
 * connect or disconnect, read device info, settings and configuration, and push settings,
 * configuration, ballistic tables or a synchronisation date, with each push returning a boolean.
 * Being Parcelable, an implementation can be written into an Android Parcel.
 */
package com.pelberio.drsconfigurator;

import android.os.Parcelable;

import com.pelberio.drsconfigurator.business.device.DeviceConnectionStateListener;
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.shared.business.measurementsystem.MeasurementSystem;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface DigitalRifleScope extends Parcelable {
    void registerListener(DeviceConnectionStateListener listener);

    void unregisterListener(DeviceConnectionStateListener listener);

    DeviceInfo getDeviceInfo();

    Date getLastSynchronisationDate();

    /**
     * The configuration is read back as a CalculationResponse, while the settings come back as a
     * ConfigurationResponse.
     */
    CalculationResponse getDeviceConfiguration();

    ConfigurationResponse getDeviceSettings();

    DeviceConnectionState getConnectionState();

    void connect();

    void disconnect();

    /**
     * The date goes in one call together with two raw byte payloads, ballistic and calculation.
     */
    boolean transferLastSynchronisationDate(Calendar date, byte[] ballisticDataPayload, byte[] calculationDataPayload);

    boolean transferDeviceSettings(DeviceSettings settings, MeasurementSystem defaultMeasurementSystem);

    /**
     * Takes a ResourceProvider next to the configuration, whereas the settings transfer takes a
     * default MeasurementSystem.
     */
    boolean transferDeviceConfiguration(DeviceConfiguration configuration, ResourceProvider resourceProvider);

    boolean transferBallisticTables(List<BallisticTable> tables);

    /**
     * A separate call from transferBallisticTables that asks for a table transfer to stop.
     */
    boolean abortBallisticTablesTransfer();

    boolean performFactoryReset();
}
