package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate;

/**
 * Pairs the connection-status view with its presenter: the presenter drives one of the view's
 * states plus the scope title, and holds a ConnectionStateViewModel that can be handed back to
 * onViewCreated.
 */
public interface ConnectionStateContract {

    interface View {

        void showReConnectError(String name);

        void showConnectingState();

        void showConnectedState();

        void showDisconnectedState();

        void setRifleScopeTitle(String name);

        void showDemoDeviceConnectedState();
    }

    interface Presenter {

        void onViewCreated(ConnectionStateViewModel viewModel);

        void onDestroyView();

        void onSearchNewDevicesClicked();

        ConnectionStateViewModel getConnectionStateViewModel();

    }
}
