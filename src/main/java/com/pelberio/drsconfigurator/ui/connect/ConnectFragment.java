/*
 * Shows the connect screen for one device and leaves the connection logic to a shared
 * ConnectViewModel. The device given to newInstance is kept in the fragment arguments, read back
 * in onCreateViewModel and combined with use cases and services from applicationController to
 * build the view model. The constructor attaches toolbar, permission, Bluetooth adapter, analytics
 * and confirmation dialog behaviour as fragment components, each reading its part of the view
 * model through a supplier. Once the view exists, two view model streams drive navigation: one
 * opens the main screen, the other opens calibration, and the result from calibration also leads
 * to the main screen.
 */
package com.pelberio.drsconfigurator.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.bluetooth.DeviceIdentifiers;
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.calibration.overview.CalibrationOverviewActivity;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentConnectScreenBinding;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterFragmentComponent;
import com.pelberio.shared.ui.connect.ConnectUseCases;
import com.pelberio.shared.ui.connect.ConnectViewModel;
import com.pelberio.shared.ui.dialog.confirmation.ConfirmationDialogFragmentComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionFragmentComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

public class ConnectFragment extends BaseFragment<ConnectViewModel<DigitalScopeBluetoothConnection, BaseScreenName>> implements AndroidPermissionFragmentComponent.ViewProvider,
        AndroidBluetoothAdapterFragmentComponent.ViewProvider,
        ToolbarFragmentComponent.ViewProvider,
        AnalyticsFragmentComponent.ViewProvider {

    // Request code used when starting the calibration overview screen
    private static final int REQUEST_CODE_CALIBRATION_SCREEN = 1000;

    /**
     * Kept as a field because getToolbar reads binding.toolbar after onCreateView has returned.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private FragmentConnectScreenBinding binding;

    /**
     * The suppliers defer every getViewModel() and applicationController access until a component
     * calls them, so nothing from either is read while the fragment is only being constructed.
     */
    public ConnectFragment() {
        addFragmentComponent(new ToolbarFragmentComponent(this, () -> getViewModel().toolbarComponent, true, R.string.CONNECT_TITLE));
        addFragmentComponent(new AndroidPermissionFragmentComponent(() -> getViewModel().androidPermissionComponent, this));
        addFragmentComponent(new AndroidBluetoothAdapterFragmentComponent(() -> getViewModel().androidBluetoothAdapterComponent, this, () -> applicationController.getSchedulerProvider()));
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().analyticsComponent, this, () -> applicationController.getAnalyticsManager()));
        addFragmentComponent(new ConfirmationDialogFragmentComponent(() -> getViewModel().confirmationDialogViewModelComponent, () -> applicationController.getSchedulerProvider()));
    }

    /**
     * The device goes into the arguments rather than a field so that it survives when the system
     * recreates the fragment through the no-argument constructor and restores its arguments
     * bundle.
     */
    public static ConnectFragment newInstance(DeviceInfo connectDeviceInfo) {
        ConnectFragment fragment = new ConnectFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(ConnectActivity.EXTRA_DEVICE_INFO, connectDeviceInfo);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected ConnectViewModel<DigitalScopeBluetoothConnection, BaseScreenName> onCreateViewModel() {

        // Precondition: the fragment was made through newInstance with a non-null DeviceInfo;
        // otherwise these dereferences throw a NullPointerException.
        DeviceInfo deviceInfo = (DeviceInfo) getArguments().getSerializable(ConnectActivity.EXTRA_DEVICE_INFO);
        boolean isDemoDevice = deviceInfo.isDemoDevice();
        String deviceMacAddress = deviceInfo.getAddress();
        String deviceName = deviceInfo.getName();
        ConnectUseCases<DigitalScopeBluetoothConnection> useCases = applicationController.getConnectUseCases();
        // The device type selects the identifiers whose serviceId is passed to the view model
        // below.
        DeviceIdentifiers deviceIdentifiers = DeviceIdentifiers.getForDeviceType(deviceInfo.getDeviceType());

        // The string resource ids go to createOptionsForDRS by position, and all are ints, so
        // swapping two compiles but shows the wrong text.
        return new ConnectViewModel<>(
                applicationController.getConnectResourceOptionsFactory().createOptionsForDRS(
                        R.string.CONNECT_TYPE_LABEL,
                        R.string.CONNECT_TYPE_MODEL,
                        R.string.CONNECT_LABEL,
                        R.string.TEXTVALIDATOR_ERROR_STRING,
                        R.string.NAME_ALREADY_IN_USE,
                        R.string.CONNECT_FOOTER_INFO_TEXT,
                        R.string.CONNECT_FOOTER_ERROR_TEXT_INVALID_INPUT_ROWS,
                        R.string.CONNECT_ERROR,
                        R.string.LOCATION_PERMISSION_REQUIRED,
                        R.string.BLUETOOTH_ADAPTER_ENABLED_REQUIRED
                ),
                isDemoDevice,
                deviceMacAddress,
                deviceName,
                deviceIdentifiers.serviceId,
                applicationController.getResourceProvider(),
                useCases.createDoesDeviceExistInDatabaseWithNameUseCase(),
                useCases.createSaveNewDeviceInDatabaseUseCase(),
                useCases.createConnectToBluetoothDeviceUseCase(),
                useCases.createReadAdditionalInformationFromDeviceUseCase(),
                useCases.createRestoreRequiredInitialDataFromDeviceUseCase(),
                applicationController.getSchedulerProvider(),
                applicationController.getVolatileKeyValueStore(),
                applicationController.getRxBluetoothClient(),
                ScreenName.CONNECT,
                applicationController.getPermissionProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager itself adds the returned root view to
        // the container.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_connect_screen, container, false);
        // Gives the layout's data binding expressions access to the view model.
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The emitted value is ignored, so any emission opens the main screen. An error is only
        // logged and ends this subscription, so later sync signals are no longer handled.
        addLifecycleSubscription(getViewModel().getShowSyncScreenStream()
                .subscribe(
                        startSuccess -> navigateToSyncScreen(),
                        error -> Log.e(this, "Show start screen stream stopped.", error)));

        // Each emission opens the calibration overview for a result. Errors are handled as for the
        // sync stream and are logged with the same message.
        addLifecycleSubscription(getViewModel().getShowCalibrationScreenStream()
                .subscribe(
                        startSuccess -> navigateToConfigScreen(),
                        error -> Log.e(this, "Show start screen stream stopped.", error)));
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return applicationController.getSchedulerProvider();
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * binding is only assigned in onCreateView, so this is valid only once the view has been
     * created.
     */
    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return applicationController.getResourceProvider();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result code from the calibration screen, a cancel included, leads on to the main
        // screen.
        if( requestCode ==  REQUEST_CODE_CALIBRATION_SCREEN){
            navigateToSyncScreen();
        }
    }

    private void navigateToSyncScreen() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, this one
        // included, so MainActivity becomes the only screen and back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void navigateToConfigScreen() {
        // The request code lets onActivityResult tell when this screen has returned.
        startActivityForResult(new Intent(getContext(), CalibrationOverviewActivity.class), REQUEST_CODE_CALIBRATION_SCREEN);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
