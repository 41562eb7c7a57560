/*
 * Drives the home screen from the shared MainViewModel's event streams. The constructor attaches a
 * progress dialog component and a service component tied to the update service, and onCreateView
 * binds the view model to the wrapper layout. onViewCreated subscribes to five streams: the
 * welcome and configuration events swap the child fragment in the main container, while the
 * tutorial, settings and about events start activities. Every subscription is handed to
 * addLifecycleSubscription and only logs on error.
 */
package com.pelberio.drsconfigurator.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.update.UpdateServiceImpl;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.contentpages.ContentPagesActivity;
import com.pelberio.drsconfigurator.ui.home.settings.RegionalSettingsActivity;
import com.pelberio.drsconfigurator.ui.home.synchronisation.SynchronisationWrapperFragment;
import com.pelberio.drsconfigurator.ui.home.tutorial.TutorialActivity;
import com.pelberio.drsconfigurator.ui.home.welcome.WelcomeFragment;
import com.pelberio.shared.databinding.FragmentMainWrapperBinding;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressDialogFragmentComponent;
import com.pelberio.shared.ui.main.MainViewModel;
import com.pelberio.shared.ui.service.AndroidServiceFragmentComponent;

/**
 * The home screen under the header: the welcome screen while no scope is configured, else the configured scope's
 * screen; the tutorial on first start; the header's settings and info icons open the regional settings and the about screen.
 */
public class MainFragment extends BaseFragment<MainViewModel> {

    public MainFragment() {
        // Both components receive suppliers, so the view model and the scheduler provider are
        // looked up when the component calls them, not while the constructor runs.
        addFragmentComponent(new ProgressDialogFragmentComponent(() -> getViewModel().getProgressComponent(),
                () -> applicationController.getSchedulerProvider()));
        // Links the view model's service component to UpdateServiceImpl, with the context fetched
        // through a supplier as well.
        addFragmentComponent(new AndroidServiceFragmentComponent<>(() -> getViewModel().getAndroidServiceComponent(),
                this::getContext, UpdateServiceImpl.class));
    }

    @Override
    protected MainViewModel onCreateViewModel() {
        // Passes this app's name, icon and update-installing text resources along with the
        // controller's settings, configuration state and scheduler services.
        return new MainViewModel(
                R.string.app_name,
                R.mipmap.riflescope,
                R.string.UPDATE_DIALOG_INSTALLING_TEXT,
                true,
                applicationController.getResourceProvider(),
                applicationController.getUserSettingsManager(),
                applicationController.getConfigurationStateProvider(),
                applicationController.getSchedulerProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself; setting the view model lets the layout's bindings read it.
        FragmentMainWrapperBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_wrapper, container, false);
        binding.setViewModel(getViewModel());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The error handler only logs; after an error the stream has ended, so that screen switch
        // no longer happens until the view is created again.
        addLifecycleSubscription(getViewModel().getShowWelcomeScreenStream().subscribe(
                none -> showWelcomeScreen(),
                error -> Log.e(this, "Stopped listening for show welcome screen events", error)
        ));

        addLifecycleSubscription(getViewModel().getShowConfigurationScreenStream().subscribe(
                none -> showConfigurationScreen(),
                error -> Log.e(this, "Stopped listening for show configuration screen events", error)
        ));

        addLifecycleSubscription(getViewModel().getShowTutorialScreenStream().subscribe(
                none -> showTutorialScreen(),
                error -> Log.e(this, "Stopped listening for show tutorial screen events", error)
        ));

        // Settings and about events open separate activities instead of replacing the child
        // fragment.
        addLifecycleSubscription(getViewModel().getShowSettingsScreenStream().subscribe(
                none -> startActivity(new Intent(getActivity(), RegionalSettingsActivity.class)),
                error -> Log.e(this, "Stopped listening for show settings screen events", error)
        ));

        addLifecycleSubscription(getViewModel().getShowAboutScreenStream().subscribe(
                none -> startActivity(new Intent(getActivity(), ContentPagesActivity.class)),
                error -> Log.e(this, "Stopped listening for show about screen events", error)
        ));
    }

    private void showWelcomeScreen() {
        // Replaces only when the container doesn't already hold a welcome fragment, so a repeated
        // welcome event leaves the shown fragment and its state untouched.
        if (!(getChildFragmentManager().findFragmentById(R.id.flMainContainer) instanceof WelcomeFragment)) {
            replaceFragment(R.id.flMainContainer, WelcomeFragment.newInstance());
        }
    }

    private void showConfigurationScreen() {
        // Same guard for the configuration screen: a SynchronisationWrapperFragment already in the
        // container is kept.
        if (!(getChildFragmentManager().findFragmentById(R.id.flMainContainer) instanceof SynchronisationWrapperFragment)) {
            replaceFragment(R.id.flMainContainer, SynchronisationWrapperFragment.newInstance());
        }
    }

    private void showTutorialScreen() {
        // Starts a new activity on each event, without checking whether the tutorial is already
        // open.
        startActivity(new Intent(getActivity(), TutorialActivity.class));
    }
}
