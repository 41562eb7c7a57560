/*
 * View model that reports a screen view to analytics on each resume. It uses the mock-device
 * screen name when the current device's configuration marks it as a demo device, and the device
 * screen name otherwise.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import androidx.annotation.NonNull;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.drsconfigurator.business.legacy.CurrentDeviceProvider;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;

public class SynchronisationWrapperViewModel extends BaseViewModel {

    private final CurrentDeviceProvider currentDeviceProvider;
    /**
     * Package-visible so the fragment's analytics supplier can read it.
     */
    final AnalyticsViewModelComponent<BaseScreenName> analyticsViewModelComponent;

    public SynchronisationWrapperViewModel(@NonNull CurrentDeviceProvider currentDeviceProvider) {
        this.currentDeviceProvider = currentDeviceProvider;

        analyticsViewModelComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The device is fetched from the provider on every resume, so a change of current device
        // shows in the next tracked screen.
        if (currentDeviceProvider.getCurrentDevice().getConfiguration().getInfo().isDemoDevice()) {
            analyticsViewModelComponent.trackScreenByName(BaseScreenName.MOCK_DEVICE);
        } else {
            analyticsViewModelComponent.trackScreenByName(BaseScreenName.DEVICE);
        }
    }

}
