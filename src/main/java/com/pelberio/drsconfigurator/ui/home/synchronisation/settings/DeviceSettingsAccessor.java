/*
 * Gives access to the settings of the repository's current configuration through callbacks. read
 * passes the settings to the callback. save passes them to the callback, saves the whole
 * configuration and then tells each registered listener. When the configuration or its settings
 * are null, neither method calls the callback, and save neither persists nor notifies.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings;

import com.raizlabs.android.dbflow.annotation.NotNull;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceConfigurationRepository;
import com.pelberio.drsconfigurator.ui.home.synchronisation.ConfigurationChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceSettingsAccessor {

    /**
     * A callback that receives non-null settings. The same shape serves for reading and for
     * changing them in place.
     */
    interface Accessor {

        void access(@NotNull DeviceSettings deviceSettings);
    }

    private DeviceConfigurationRepository deviceConfigurationRepository;

    /**
     * A synchronized list, so that adds, removes and iteration under its lock do not interleave.
     */
    private final List<ConfigurationChangedListener> configChangedListeners = Collections.synchronizedList(new ArrayList<ConfigurationChangedListener>());

    public DeviceSettingsAccessor(DeviceConfigurationRepository deviceConfigurationRepository) {
        this.deviceConfigurationRepository = deviceConfigurationRepository;
    }

    public void read(Accessor accessor) {
        DeviceConfiguration deviceConfiguration = deviceConfigurationRepository.getCurrentConfiguration();
        if (deviceConfiguration != null) {
            DeviceSettings deviceSettings = deviceConfiguration.getDeviceSettings();
            if (deviceSettings != null) {
                accessor.access(deviceSettings);
            }
        }
    }

    /**
     * The callback changes the settings object held by the configuration, so the following save
     * persists those changes as part of that configuration.
     */
    public void save(Accessor accessor) {
        DeviceConfiguration deviceConfiguration = deviceConfigurationRepository.getCurrentConfiguration();
        if (deviceConfiguration != null) {
            DeviceSettings deviceSettings = deviceConfiguration.getDeviceSettings();
            if (deviceSettings != null) {
                accessor.access(deviceSettings);
                deviceConfigurationRepository.save(deviceConfiguration);
                notifyListeners(deviceConfiguration);
            }
        }
    }

    /**
     * Iteration holds the list's lock, so a listener that registers or unregisters from another
     * thread during a notification waits until it ends.
     */
    private void notifyListeners(DeviceConfiguration deviceConfiguration) {
        if (configChangedListeners != null) {
            synchronized (configChangedListeners) {
                for (ConfigurationChangedListener configChangedListener : configChangedListeners) {
                    configChangedListener.onConfigurationChanged(deviceConfiguration);
                }
            }
        }
    }

    /**
     * A listener already in the list is not added again, so each listener is notified at most once
     * per save.
     */
    public synchronized void registerListener(ConfigurationChangedListener listener) {
        if (!configChangedListeners.contains(listener)) {
            configChangedListeners.add(listener);
        }
    }

    public synchronized void unregisterListener(ConfigurationChangedListener listener) {
        configChangedListeners.remove(listener);
    }
}
