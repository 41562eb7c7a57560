/*
 * Shows discovered Bluetooth devices. It creates a DRSDeviceDiscoveryViewModel from
 * application-controller services and wires shared fragment components to the view model's
 * matching components: toolbar, permissions, Bluetooth adapter, analytics and location settings.
 * The view model's items feed a RecyclerView adapter. Two view-model streams drive navigation:
 * picking a scanned device or the demo entry builds a DeviceInfo and starts ConnectActivity with
 * it. The fragment is also every component's ViewProvider, supplying the toolbar, activity,
 * scheduler and resources. All subscriptions are handed to addLifecycleSubscription.
 */
package com.pelberio.drsconfigurator.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsFragmentComponent;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.domain.configuration.DeviceType;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.connect.ConnectActivity;
import com.pelberio.shared.databinding.FragmentDeviceDiscoveryBinding;
import com.pelberio.shared.helper.databinding.RxDataBinding;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyListAdapter;
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterFragmentComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionFragmentComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

import java.util.UUID;

public class DeviceDiscoveryFragment extends BaseFragment<DRSDeviceDiscoveryViewModel>
        implements AndroidPermissionFragmentComponent.ViewProvider,
        AndroidBluetoothAdapterFragmentComponent.ViewProvider,
        ToolbarFragmentComponent.ViewProvider,
        AnalyticsFragmentComponent.ViewProvider,
        GoogleLocationSettingsFragmentComponent.ViewProvider {

    /**
     * Set in onCreateView. getToolbar reads it, so the toolbar can only be requested once the view
     * has been created.
     */
    private FragmentDeviceDiscoveryBinding binding;

    public DeviceDiscoveryFragment() {
        // Components are registered in the constructor but reach the view model only through
        // suppliers. getViewModel is therefore called when a component asks for it, not during
        // construction.
        addFragmentComponent(new ToolbarFragmentComponent(this, () -> getViewModel().toolbarComponent, true, R.string.DISCOVERY_TITLE));

        addFragmentComponent(new AndroidPermissionFragmentComponent(() -> getViewModel().androidPermissionComponent, this));

        // The scheduler provider is also wrapped in a lambda, so applicationController is read
        // only when the component needs it.
        addFragmentComponent(new AndroidBluetoothAdapterFragmentComponent(() -> getViewModel().androidBluetoothAdapterComponent, this, () -> applicationController.getSchedulerProvider()));

        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().analyticsComponent, this, () -> applicationController.getAnalyticsManager()));

        addFragmentComponent(new GoogleLocationSettingsFragmentComponent(() -> getViewModel().googleLocationSettingsViewModelComponent, this));
    }

    @Override
    protected DRSDeviceDiscoveryViewModel onCreateViewModel() {
        // The arguments must follow the DRSDeviceDiscoveryViewModel constructor order. The
        // Bluetooth service fills the scanner parameter.
        return new DRSDeviceDiscoveryViewModel(applicationController.getResourceProvider(),
                applicationController.getBluetoothService(),
                applicationController.getRxBluetoothClient(),
                ScreenName.DISCOVERY,
                applicationController.getPersistenceModule().getDeviceInfoRepository(),
                applicationController.getDeviceProviderProxy(),
                applicationController.getVolatileKeyValueStore(),
                applicationController.getGoogleLocationSettings(),
                applicationController.getGoogleLocation(),
                applicationController.getSchedulerProvider(),
                applicationController.getPermissionProvider());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_discovery, container, false);
        // The view model is bound before the view is returned, so layout expressions can read it
        // from the start.
        binding.setViewModel(getViewModel());

        // The two layouts are passed as the list's header and footer item layouts.
        KeyOnlyListAdapter bluetoothDevicesAdapter = new KeyOnlyListAdapter(R.layout.list_item_header_device_discovery, R.layout.list_item_footer_device_discovery);
        // The replay-latest stream gives the adapter the current items as soon as it subscribes,
        // and then every change. An error ends the stream and is only logged, so the list stops
        // updating after that.
        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(getViewModel().viewItems)
                .subscribe(
                        bluetoothDevicesAdapter::setItems,
                        e -> Log.e(this, "Device items stream stopped.", e)
                ));

        binding.rvBluetoothDevices.setAdapter(bluetoothDevicesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvBluetoothDevices.setLayoutManager(layoutManager);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigation subscriptions start in onViewCreated, after the base class has handled the
        // view.
        addLifecycleSubscription(getViewModel()
                .getProceedWithBluetoothDeviceStream()
                .subscribe(
                        viewItem -> navigateToConnectScreen(
                                new DeviceInfo(viewItem.getDisplayText(), viewItem.getDisplayText(), viewItem.getKey(), DeviceIdentifiers.getDeviceTypeForServiceUuid(viewItem.discoveredServiceUuid))),
                        e -> Log.e(this, "Stopped listening for bluetooth device button click.", e)
                ));

        addLifecycleSubscription(getViewModel()
                .getProceedWithDemoDeviceScreenStream()
                .subscribe(
                        n -> {
                            // Each demo click gets a fresh random UUID, so two demo sessions never
                            // share a device id.
                            String deviceId = UUID.randomUUID().toString();
                            navigateToConnectScreen(new DeviceInfo(deviceId, getResourceProvider().getString(R.string.MOCK_DEVICE), "00:00:00:00:00:00", DeviceType.DEMO));
                        },
                        e -> Log.e(this, "Stopped listening for demo device button click.", e)
                ));
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return applicationController.getSchedulerProvider();
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return applicationController.getResourceProvider();
    }

    private void navigateToConnectScreen(final DeviceInfo deviceInfo) {
        Intent connectIntent = new Intent(getActivity(), ConnectActivity.class);
        connectIntent.putExtra(ConnectActivity.EXTRA_DEVICE_INFO, deviceInfo);
        // ConnectActivity is started for a result, with request code 1000.
        startActivityForResult(connectIntent, 1000);
    }

    @Override
    public Fragment getFragment() {
        // Components that need the fragment itself receive this instance.
        return this;
    }
}
