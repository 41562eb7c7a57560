/*
 * Tracks the connection state of the configured rifle scope and mirrors it to the view.
 * onViewCreated reuses a given view model or builds one from the current configuration. Only for a
 * completed configuration does it set the title and fetch the scope through the proxy. For a DRS
 * device it then registers as listener and connects or replays the saved state; other device types
 * get the demo state. Later changes arrive via onConnectionStateChanged, and showConnectionState
 * stores each state in the view model so it can be restored. The reconnecting flag marks a
 * user-started search so that a following disconnect shows an error.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate;

import com.pelberio.drsconfigurator.DeviceConnectionState;
import com.pelberio.drsconfigurator.DigitalRifleScope;
import com.pelberio.drsconfigurator.business.device.DeviceConnectionStateListener;
import com.pelberio.drsconfigurator.business.device.DeviceProviderProxy;
import com.pelberio.drsconfigurator.business.device.DeviceType;
import com.pelberio.drsconfigurator.models.DeviceInfo;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceConfigurationRepository;

public class ConnectionStatePresenter implements ConnectionStateContract.Presenter, DeviceConnectionStateListener {

    private ConnectionStateViewModel viewModel;
    private ConnectionStateContract.View view;
    private DeviceConfigurationRepository configurationRepository;
    private DeviceProviderProxy deviceProviderProxy;

    private DigitalRifleScope digitalRifleScope;

    /**
     * Set only by onSearchNewDevicesClicked and cleared on DISCONNECTED or CONNECTED; a CONNECTING
     * state leaves it set.
     */
    private boolean reconnecting = false;

    public ConnectionStatePresenter(
            ConnectionStateContract.View view,
            DeviceConfigurationRepository configurationRepository,
            DeviceProviderProxy deviceProviderProxy
    ) {
        this.view = view;
        this.configurationRepository = configurationRepository;
        this.deviceProviderProxy = deviceProviderProxy;
    }

    @Override
    public void onViewCreated(ConnectionStateViewModel viewModel) {
        this.viewModel = viewModel;

        // A null model means there is nothing to restore, so one is built from the repository.
        if (this.viewModel == null) {
            DeviceConfiguration configuration = configurationRepository.getCurrentConfiguration();

            this.viewModel = new ConnectionStateViewModel();
            this.viewModel.setCurrentConfigurationCompleted(isCurrentDeviceConfigurationCompleted(configuration));
            this.viewModel.setDeviceInfo(configuration != null ? configuration.getDeviceInfo() : null);
        }

        if (this.viewModel.isCurrentConfigurationCompleted()) {

            DeviceInfo deviceInfo = this.viewModel.getDeviceInfo();
            if (deviceInfo != null) {
                view.setRifleScopeTitle(deviceInfo.getName());
            }

            // Called even when deviceInfo is null; if no scope comes back, the rest of the setup
            // is skipped and the view keeps its initial state.
            digitalRifleScope = deviceProviderProxy.getDigitalRifleScope(deviceInfo);
            if (digitalRifleScope != null) {
                this.viewModel.setDeviceType(digitalRifleScope.getDeviceInfo().getDeviceType());

                if (this.viewModel.getDeviceType() == DeviceType.DRS) {
                    // Registered before connect() so state changes during the connection attempt
                    // reach this presenter.
                    digitalRifleScope.registerListener(this);

                    // A null state means this view model never recorded one, so a connection is
                    // started. A restored model with a saved state is only redisplayed, without
                    // reconnecting.
                    if (this.viewModel.getCurrentDeviceConnectionState() == null) {
                        digitalRifleScope.connect();
                        // Shows the state the scope reports right after connect() returns, which
                        // may already be CONNECTING.
                        showConnectionState(digitalRifleScope.getConnectionState());
                    } else {
                        showConnectionState(this.viewModel.getCurrentDeviceConnectionState());
                    }
                } else {
                    view.showDemoDeviceConnectedState();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Null when the configuration was incomplete or the proxy returned no scope.
        if (digitalRifleScope != null) {
            digitalRifleScope.unregisterListener(this);
        }
    }

    @Override
    public void onSearchNewDevicesClicked() {
        if (digitalRifleScope != null) {
            // Set before connect() so that a DISCONNECTED reported for this attempt also shows the
            // reconnect error.
            reconnecting = true;
            digitalRifleScope.connect();
        }
    }

    @Override
    public ConnectionStateViewModel getConnectionStateViewModel() {
        return viewModel;
    }

    private boolean isCurrentDeviceConfigurationCompleted(DeviceConfiguration configuration) {
        // A missing configuration counts as not completed.
        return configuration != null && configuration.getCompleted();
    }

    @Override
    public void onConnectionStateChanged(DeviceConnectionState deviceConnectionState, DigitalRifleScope digitalRifleScope) {
        showConnectionState(deviceConnectionState);
    }

    private void showConnectionState(DeviceConnectionState deviceConnectionState) {
        // Saved before the switch, so the view model holds the latest state even if no case
        // matches it.
        viewModel.setCurrentDeviceConnectionState(deviceConnectionState);
        switch (deviceConnectionState) {
            case DISCONNECTED:
                view.showDisconnectedState();

                // Example: the user taps search, so the flag becomes true; CONNECTING keeps it
                // set; DISCONNECTED then shows the disconnected state plus an error with the
                // scope's name and resets the flag. A disconnect without a prior tap shows only
                // the disconnected state.
                if (reconnecting) {
                    view.showReConnectError(digitalRifleScope.getDeviceInfo().getName());
                }
                reconnecting = false;
                break;

            case CONNECTING:
                view.showConnectingState();
                break;

            case CONNECTED:
                view.showConnectedState();
                reconnecting = false;
                break;
        }
    }
}
