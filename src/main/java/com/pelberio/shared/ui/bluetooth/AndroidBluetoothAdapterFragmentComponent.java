/*
 * Carries out the view model component's requests to turn on the Bluetooth adapter. For each
 * request, handled on the main thread, it reports cancel when the device has no adapter and
 * success when the adapter is already on. Otherwise it launches the system enable dialog, and
 * onActivityResult later reports the dialog's outcome. The subscription is bound to this
 * component's lifecycle.
 */
package com.pelberio.shared.ui.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;
import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

public class AndroidBluetoothAdapterFragmentComponent extends SwarovskiBaseFragmentComponent {
    private final int requestId;
    private final ViewModelComponentProvider<AndroidBluetoothAdapterViewModelComponent> viewModelComponentProvider;
    private final ViewProvider viewProvider;
    private final SafeCallable<SchedulerProvider> schedulerProvider;

    public AndroidBluetoothAdapterFragmentComponent(ViewModelComponentProvider<AndroidBluetoothAdapterViewModelComponent> viewModelComponentProvider,
                                                    ViewProvider viewProvider, SafeCallable<SchedulerProvider> schedulerProvider) {
        // Fixed request code for the enable dialog. onActivityResult ignores any other code, so
        // other requests started by the same fragment must not reuse it.
        this.requestId = 1000;
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.viewProvider = viewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addLifecycleSubscription(viewModelComponentProvider.getViewModelComponent().getEnableAdapterRequestStream()
                .observeOn(schedulerProvider.call().getMainThreadScheduler())
                .subscribe(o -> {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        viewModelComponentProvider.getViewModelComponent().onAdapterEnabledCanceled();
                    } else if (bluetoothAdapter.isEnabled()) {
                        viewModelComponentProvider.getViewModelComponent().onAdapterEnabledSuccessfully();
                    } else {
                        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // No answer is reported here; it arrives later through onActivityResult
                        // with requestId.
                        viewProvider.getFragment().startActivityForResult(enableBluetoothIntent, requestId);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != requestId) {
            return;
        }

        // Any result other than RESULT_OK, such as the user dismissing the dialog, is reported as
        // canceled.
        if (resultCode == Activity.RESULT_OK) {
            viewModelComponentProvider.getViewModelComponent().onAdapterEnabledSuccessfully();
        } else {
            viewModelComponentProvider.getViewModelComponent().onAdapterEnabledCanceled();
        }
    }

    public interface ViewProvider {
        Fragment getFragment();
    }
}
