/*
 * Models a digital rifle scope that runs without any hardware link. Every transfer, abort or reset
 * call returns true without touching its arguments. Every read of settings, configuration,
 * firmware, sync date or sensor values returns null. Operation steps handed to it are dropped.
 * Connect and disconnect pass a state to the base class's setter, but the state query here answers
 * CONNECTED on its own. It can be rebuilt from a Parcel through the base class's parcel
 * constructor.
 */
package com.pelberio.drsconfigurator.business.demo;

import android.content.Context;
import android.os.Parcel;

import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.application.device.DeviceState;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse;
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse;
import com.pelberio.drsconfigurator.business.rifleScope.BaseRifleScope;
import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceSensorValuesState;
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTable;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Scheduler;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds no fields of its own, so all shared state lives in BaseRifleScope.
 */
public class DemoRifleScope extends BaseRifleScope implements DigitalRifleScope {

    public DemoRifleScope(DeviceInfo deviceInfo, Scheduler scheduler, Context context) {
        super(deviceInfo, scheduler, context);
    }

    /**
     * Every step passed here is ignored, so no command is sent and nothing is queued for a later
     * step.
     */
    @Override
    protected void executeOperation(DrsOperation nextOperationStep) {
        // demo device, nothing to do
    }

    /**
     * Callers receive null here, so any code that reads settings from this scope must handle a
     * null response.
     */
    @Override
    public ConfigurationResponse getDeviceSettings() {
        return null;
    }

    /**
     * Reports success for any input, including null settings or a null measurement system, since
     * neither is read.
     */
    @Override
    public boolean transferDeviceSettings(DeviceSettings deviceSettings, MeasurementSystem measurementSystem) {
        return true;
    }

    @Override
    public CalculationResponse getDeviceConfiguration() {
        return null;
    }

    @Override
    public boolean transferDeviceConfiguration(DeviceState deviceState, ResourceProvider resourceProvider) {
        return true;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }

    @Override
    public Date getLastSynchronisationDate() {
        return null;
    }

    @Override
    public boolean transferBallisticTables(List<BallisticTable> ballisticTables) {
        return true;
    }

    @Override
    public boolean abortBallisticTablesTransfer() {
        return true;
    }

    @Override
    public boolean performFactoryReset() {
        return true;
    }

    @Override
    public boolean transferLastSynchronisationDate(DateTime lastSynchronisationDateTime, byte[] ballisticDataPayload, byte[] calculationDataPayload) {
        return true;
    }

    @Override
    public DeviceSensorValuesState getDeviceSensorValues() {
        return null;
    }

    /**
     * Stores CONNECTED through the base class, which owns the recorded connection state.
     */
    @Override
    public void connect() {
        setConnectionState(DeviceConnectionState.CONNECTED);
    }

    @Override
    public void disconnect() {
        setConnectionState(DeviceConnectionState.DISCONNECTED);
    }

    /**
     * Answers CONNECTED after connect or disconnect alike, without reading the state those calls
     * stored.
     */
    @Override
    public DeviceConnectionState getConnectionState() {
        return DeviceConnectionState.CONNECTED;
    }

    /**
     * Only the base class reads from the Parcel, since this class writes no fields of its own.
     */
    protected DemoRifleScope(Parcel in) {
        super(in);
    }
}
