/*
 * Drives the discovery screen. The shared DeviceDiscoveryViewModel handles scanning, permissions,
 * Bluetooth and location, and this subclass supplies the screen's string resources and adds a
 * cleanup step to each resume. The cleanup calls deleteAllWithoutConfiguration on the device info
 * repository. It then disconnects, through the rifle scope provider proxy, every identifier that
 * call returns, so deleted entries do not keep their connection.
 */
package com.pelberio.drsconfigurator.ui.discovery;

import android.text.TextUtils;

import at.solvonex.mobile.csslib.location.location.GoogleLocation;
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.log.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.application.contract.repositories.DeviceInfoRepository;
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.drsconfigurator.business.rifleScope.RifleScopeProviderProxy;
import com.pelberio.shared.PermissionProvider;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.discovery.DeviceDiscoveryViewModel;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.List;

public class DRSDeviceDiscoveryViewModel extends DeviceDiscoveryViewModel<BaseScreenName, DigitalScopeBluetoothConnection> {

    private final DeviceInfoRepository deviceInfoRepository;
    private final RifleScopeProviderProxy deviceProviderProxy;

    public DRSDeviceDiscoveryViewModel(
            final ResourceProvider resourceProvider,
            final BluetoothScanner<DigitalScopeBluetoothConnection> scanner,
            final RxBleClient rxBleClient,
            final BaseScreenName screenName,
            final DeviceInfoRepository deviceInfoRepository,
            final RifleScopeProviderProxy deviceProviderProxy,
            final VolatileKeyValueStore volatileKeyValueStore,
            final GoogleLocationSettings googleLocationSettings,
            final GoogleLocation googleLocation,
            final SchedulerProvider schedulerProvider,
            final PermissionProvider permissionProvider) {

        // The arguments are positional. The string ids form title and text pairs for the default,
        // Bluetooth-disabled and timeout states, and they must keep this order.
        super(resourceProvider,
                R.string.DISCOVERY_DEFAULT_TITLE,
                R.string.DISCOVERY_DEFAULT_TEXT,
                R.string.DISCOVERY_BLUETOOTH_DISABLED_TITLE,
                R.string.DISCOVERY_BLUETOOTH_DISABLED_TEXT,
                R.string.DISCOVERY_TIMEOUT_TITLE,
                R.string.DISCOVERY_TIMEOUT_TEXT,
                scanner,
                rxBleClient,
                volatileKeyValueStore,
                googleLocationSettings,
                googleLocation,
                schedulerProvider,
                screenName,
                permissionProvider
        );

        this.deviceInfoRepository = deviceInfoRepository;
        this.deviceProviderProxy = deviceProviderProxy;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the base resume logic and repeats on every resume, not only on the first.
        deleteAndDisconnectAllDeviceInfosWithoutConfiguration();
    }

    private void deleteAndDisconnectAllDeviceInfosWithoutConfiguration() {
        try {
            // Deletion happens before any disconnect. If the repository throws, nothing is
            // disconnected. If one disconnect throws, the loop stops and later identifiers are not
            // disconnected, and the summary log is skipped.
            List<String> removedDeviceIdentifiers = deviceInfoRepository.deleteAllWithoutConfiguration();
            for (String removedDeviceIdentifier : removedDeviceIdentifiers) {
                deviceProviderProxy.disconnectDevice(removedDeviceIdentifier);
            }

            // With an empty list the joined text is empty, but the line is still logged.
            Log.i(this, "Delete device identifiers and disconnected the corrsponding devices: " + TextUtils.join(", ", removedDeviceIdentifiers));
        } catch (Exception e) {
            // Catching every exception keeps a failed cleanup from breaking onResume; the failure
            // is only logged.
            Log.e(this, "Could not delete and disconnect all devices infos without configuration (= cleanup)", e);
        }
    }
}
