/*
 * Declares the typed data-binding base for the device-discovery layout. It holds the Bluetooth
 * device list and toolbar views plus a bindable view model; concrete subclasses implement
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding with this layout's
 * resource id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.discovery.DeviceDiscoveryViewModel;

public abstract class FragmentDeviceDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvBluetoothDevices;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected DeviceDiscoveryViewModel mViewModel;

    protected FragmentDeviceDiscoveryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvBluetoothDevices, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBluetoothDevices = rvBluetoothDevices;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DeviceDiscoveryViewModel viewModel);

    @Nullable
    public DeviceDiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated tree is added to root. The binding's concrete
        // class is chosen from R.layout.fragment_device_discovery.
        return ViewDataBinding.<FragmentDeviceDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_device_discovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The no-parent variant inflates with a null root and no attachment.
        return ViewDataBinding.<FragmentDeviceDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_device_discovery, null, false, component);
    }

    public static FragmentDeviceDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding returns for this layout to this type.
        return (FragmentDeviceDiscoveryBinding)bind(component, view, R.layout.fragment_device_discovery);
    }
}
