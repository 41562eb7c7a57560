/*
 * Extends BaseConfiguration with optional device info, device settings and last synchronisation
 * date, each null until its setter runs.
 */
package com.pelberio.drsconfigurator.models.configuration;

import androidx.annotation.Nullable;

import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.util.Date;

public class DeviceConfiguration extends BaseConfiguration {

    /**
     * This field has no access modifier, so classes in the same package can read and write it
     * without the accessors.
     */
    @Nullable
    DeviceInfo deviceInfo = null;

    @Nullable
    private DeviceSettings deviceSettings = null;

    @Nullable
    private Date lastSynchronisationDate = null;

    /**
     * Passes id 0 to BaseConfiguration when no id is given.
     */
    public DeviceConfiguration() {
        super(0L);
    }

    public DeviceConfiguration(long id) {
        super(id);
    }

    @Nullable
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(@Nullable DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Nullable
    public DeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    public void setDeviceSettings(@Nullable DeviceSettings deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    @Nullable
    public Date getLastSynchronisationDate() {
        return lastSynchronisationDate;
    }

    /**
     * The Date is stored by reference, so later changes the caller makes to that object show
     * through the getter.
     */
    public void setLastSynchronisationDate(@Nullable Date lastSynchronisationDate) {
        this.lastSynchronisationDate = lastSynchronisationDate;
    }
}
