/*
 * Shows the connection state of the current device and lets the user search for new devices or
 * switch to a saved one. The `init` block registers Bluetooth-adapter, permission and
 * location-settings components, each driven by a part of the view model. `onCreateView` inflates
 * the binding and creates the error dialog; `onViewCreated` then wires the buttons and redraws the
 * screen from each emitted view item. Both `lateinit` fields must be set in `onCreateView` before
 * `onViewCreated` reads them.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.connectionstate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsFragmentComponent
import com.pelberio.drsconfigurator.databinding.FragmentConnectionStateBinding
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.drsconfigurator.ui.saveddevices.SavedDevicesActivity
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterFragmentComponent
import com.pelberio.shared.ui.components.dialog.error.ErrorDialog
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.permission.AndroidPermissionFragmentComponent

class ConnectionStateFragment : BaseFragment<ConnectionStateViewModel>(), AndroidPermissionFragmentComponent.ViewProvider,
    GoogleLocationSettingsFragmentComponent.ViewProvider {

    companion object {

        /**
         * Attaches an empty arguments bundle, so the fragment carries no launch parameters.
         */
        fun newInstance(): ConnectionStateFragment {
            return ConnectionStateFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    /**
     * Assigned in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentConnectionStateBinding

    private lateinit var errorDialog: ErrorDialog

    /**
     * The components get lambdas rather than values, so `viewModel` and `applicationController`
     * are read only when a component calls them, not while the fragment is being constructed.
     */
    init {
        addFragmentComponent(AndroidBluetoothAdapterFragmentComponent({ viewModel.bluetoothAdapterComponent },
                                                                      { this },
                                                                      { applicationController.schedulerProvider }))
        // Passing `this` makes the fragment the `ViewProvider`, which supplies the `fragment` and
        // `schedulerProvider` overrides below.
        addFragmentComponent(AndroidPermissionFragmentComponent({ viewModel.androidPermissionComponent }, this))
        addFragmentComponent(GoogleLocationSettingsFragmentComponent({ viewModel.googleLocationSettingsViewModelComponent },
                                                                     this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentConnectionStateBinding.inflate(inflater, container, false)
        errorDialog = ErrorDialog(inflater.context)
        return binding.root
    }

    /**
     * The view model takes all of its collaborators from the application controller.
     */
    override fun onCreateViewModel(): ConnectionStateViewModel {
        return ConnectionStateViewModel(applicationController.appState,
                                        applicationController.deviceProviderProxy,
                                        applicationController.volatileKeyValueStore,
                                        applicationController.rxBluetoothClient,
                                        applicationController.googleLocationSettings,
                                        applicationController.googleLocation,
                                        applicationController.resourceProvider,
                                        applicationController.schedulerProvider,
                                        applicationController.eventDispatcher,
                                        applicationController.permissionProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Closing the dialog is reported back so the view model can clear or advance its error
            // state.
            errorDialog.onDismissed = viewModel::onErrorDialogDismissed

            binding.searchNewDevices.setOnClickListener { onConnectClicked() }
            binding.changeDeviceButton.setOnClickListener { onChangeDeviceButtonClicked() }

            // Every emitted state redraws every bound view, so each field below reflects only the
            // latest item.
            viewItem.render(this@ConnectionStateFragment) { state ->
                binding.connectionStateRifleScopeTitle.text = state.title

                // A null resource id leaves the previously set image in place rather than clearing
                // it.
                state.imageResId?.let(binding.rifleScopeImage::setImageResource)
                // The image is fully opaque only when connected (`connectedText` is non-null);
                // otherwise it is dimmed to half, e.g. while connecting.
                binding.rifleScopeImage.alpha = if (state.connectionState.connectedText != null) 1f else 0.5f

                binding.stateDisconnected.show(state.connectionState.isDisconnectedShown)
                binding.stateConnecting.show(state.connectionState.isConnectingShown)
                binding.stateConnected.show(state.connectionState.connectedText != null)
                binding.connectedText.text = state.connectionState.connectedText

                // When the id is null the old icon stays set but is hidden by the next line.
                state.batteryLevelIconResId?.let(binding.batteryLevelIcon::setImageResource)
                binding.batteryLevelIcon.show(state.batteryLevelIconResId != null)

                errorDialog.render(state.errorDialogViewItem)
            }
        }
    }

    override val fragment: Fragment get() = this

    override val schedulerProvider: SchedulerProvider get() = applicationController.schedulerProvider

    /**
     * Opens the saved-devices screen; its result returns under request code 2000.
     */
    private fun onChangeDeviceButtonClicked() {
        val intent = Intent(context, SavedDevicesActivity::class.java)
        startActivityForResult(intent,
                               2000)
    }
}
