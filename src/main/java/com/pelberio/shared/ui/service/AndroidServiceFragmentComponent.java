/*
 * Binds a fragment to a local Android service of the given class for the fragment's lifetime, and
 * starts that service whenever the view-model component asks. onCreate binds first and then
 * subscribes to the component's start-service stream, and onDestroy unbinds. Each emitted action
 * becomes a startService call. When the binding connects, the service object from a
 * LocalServiceBinder is handed back to the same component, which passes it on to its subscribers.
 * The Context is fetched from the ViewProvider on each call rather than stored.
 */
package com.pelberio.shared.ui.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.business.service.base.BaseLocalService;
import com.pelberio.shared.business.service.base.LocalServiceBinder;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

public class AndroidServiceFragmentComponent<ServiceType extends BaseLocalService> extends SwarovskiBaseFragmentComponent implements ServiceConnection {

    private final ViewProvider viewProvider;
    private final ViewModelComponentProvider<AndroidServiceViewModelComponent> viewModelComponentProvider;
    private final Class<ServiceType> serviceTypeClass;

    public AndroidServiceFragmentComponent(ViewModelComponentProvider<AndroidServiceViewModelComponent> viewModelComponentProvider,
                                           ViewProvider viewProvider,
                                           Class<ServiceType> serviceTypeClass) {
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.viewProvider = viewProvider;
        this.serviceTypeClass = serviceTypeClass;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = viewProvider.getContext();
        // Flags of 0 omit BIND_AUTO_CREATE, so this binding does not create the service itself;
        // the connection callback only arrives once the service is running, for example after
        // startService below.
        context.bindService(new Intent(context, serviceTypeClass), this, 0);

        addLifecycleSubscription(viewModelComponentProvider.getViewModelComponent().getStartServiceStream()
                .subscribe(this::startService,
                        e -> Log.e(this, "Start service stream stopped.", e)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Context context = viewProvider.getContext();
        // Releases the binding made in onCreate with this same connection object.
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Binders of any other type are ignored, so the view model then never receives a service.
        if (service instanceof LocalServiceBinder) {
            LocalServiceBinder localServiceBinder = (LocalServiceBinder) service;
            viewModelComponentProvider.getViewModelComponent()
                    .onServiceIsBound((BaseLocalService) localServiceBinder.getService());
        }
    }

    /**
     * Nothing is cleared on disconnect, so the view model's bound stream keeps replaying the last
     * service.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    private void startService(String action) {
        Context context = viewProvider.getContext();

        final Intent serviceIntent = new Intent(context, serviceTypeClass);

        // A null action or one equal to EMPTY_ACTION leaves the intent without an action, so the
        // service is started with an action only when a non-empty string was requested.
        if (action != null && !action.equals(viewModelComponentProvider.getViewModelComponent().EMPTY_ACTION)) {
            serviceIntent.setAction(action);
        }

        context.startService(serviceIntent);
    }

    /**
     * Supplies the Context used for binding, unbinding and starting the service.
     */
    public interface ViewProvider {

        Context getContext();

    }
}
