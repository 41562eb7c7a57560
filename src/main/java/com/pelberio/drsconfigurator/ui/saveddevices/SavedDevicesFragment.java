/*
 * Shows the saved devices and connects the view model to three use cases built by the application
 * controller: reading all devices, deleting one and making one current. The constructor attaches a
 * toolbar component with a title and edit menu, plus an analytics component. The fragment meets
 * both components' view-provider interfaces by handing out itself, its activity, its toolbar and
 * the resource provider. Once the view exists, it subscribes to two navigation streams. One opens
 * device discovery, and the other restarts the main screen in a fresh task.
 */
package com.pelberio.drsconfigurator.ui.saveddevices;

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
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.discovery.DeviceDiscoveryActivity;
import com.pelberio.drsconfigurator.ui.home.MainActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentSavedDevicesScreenBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

public class SavedDevicesFragment extends BaseFragment<SavedDevicesViewModel<BaseScreenName>> implements
        ToolbarFragmentComponent.ViewProvider,
        AnalyticsFragmentComponent.ViewProvider {

    /**
     * getToolbar reads this field, so the toolbar is only available once onCreateView has inflated
     * the layout.
     */
    private FragmentSavedDevicesScreenBinding binding;

    public SavedDevicesFragment() {
        // The toolbar component gets the fragment as its view provider and reads the view model's
        // toolbar component lazily through a supplier.
        addFragmentComponent(new ToolbarFragmentComponent(this,
                () -> getViewModel().getToolbarComponent(),
                true,
                R.string.SAVED_DEVICES_VIEW_TITLE,
                R.menu.menu_edit));
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(),
                this,
                () -> applicationController.getAnalyticsManager()));
    }

    @Override
    protected SavedDevicesViewModel<BaseScreenName> onCreateViewModel() {
        // Each of the three use cases is freshly created through the controller's use-case factory
        // for this view model.
        return new SavedDevicesViewModel<>(R.string.DISCOVERY_SAVED_DEVICES_TITLE,
                R.string.SAVED_DEVICES_VIEW_FOOTER_INFO_TEXT,
                R.string.SAVED_DEVICES_VIEW_FOOTER_BUTTON_TITLE,
                applicationController.getResourceProvider(),
                applicationController.getSchedulerProvider(),
                applicationController.getSavedDevicesUseCases().createReadAllSavedDevicesUseCase(),
                applicationController.getSavedDevicesUseCases().createDeleteSavedDeviceFromDatabaseUseCase(),
                applicationController.getSavedDevicesUseCases().createSetAsCurrentDeviceUseCase(),
                ScreenName.SAVED_DEVICES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_devices_screen, container, false);
        binding.setViewModel(getViewModel());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleSubscription(getViewModel().getOpenDeviceDiscoveryScreenStream().subscribe(
                none -> startActivity(new Intent(getActivity(), DeviceDiscoveryActivity.class)),
                error -> Log.e(this, "Stopped listening for start device discovery activity stream.", error)
        ));

        addLifecycleSubscription(getViewModel().getOpenMainScreenStream().subscribe(
                none -> {
                    Intent startMainScreenIntent = new Intent(getActivity(), MainActivity.class);
                    // NEW_TASK combined with CLEAR_TASK clears every activity of the current task,
                    // including this screen. The main screen becomes the task's only activity, so
                    // back does not return here.
                    startMainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(startMainScreenIntent);
                },
                error -> Log.e(this, "Stopped listening for start main activity stream.", error)
        ));
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        // The cast requires the hosting activity to be an AppCompatActivity.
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

    @Override
    public Fragment getFragment() {
        // Serves both the toolbar and analytics view-provider interfaces.
        return this;
    }
}
