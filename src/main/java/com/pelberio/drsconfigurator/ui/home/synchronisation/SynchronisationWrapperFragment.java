/*
 * Fragment that hosts the synchronisation screen by inflating its layout and building its view
 * model from the application controller's current-device provider. The constructor registers an
 * analytics component whose suppliers read the view model's analytics component, this fragment and
 * the controller's analytics manager. The fragment also acts as a permission view provider,
 * returning itself and the controller's scheduler provider.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionFragmentComponent;

public class SynchronisationWrapperFragment extends BaseFragment<SynchronisationWrapperViewModel>
        implements AndroidPermissionFragmentComponent.ViewProvider {

    public SynchronisationWrapperFragment() {
        // The lambdas defer reading the view model and the controller until the component calls
        // them, rather than at construction.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().analyticsViewModelComponent,
                                                              () -> this,
                                                              () -> applicationController.getAnalyticsManager()));
    }

    @Override
    protected SynchronisationWrapperViewModel onCreateViewModel() {
        return new SynchronisationWrapperViewModel(applicationController.getCurrentDeviceProvider());
    }

    public static SynchronisationWrapperFragment newInstance() {
        SynchronisationWrapperFragment fragment = new SynchronisationWrapperFragment();
        //Initialize the arguments bundle
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_synchronisation_wrapper, container, false);
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return applicationController.getSchedulerProvider();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
