/*
 * Shows the welcome screen, whose view model is built from string resources, the user settings
 * manager and a settings-options block for the localisation footer. The constructor attaches
 * analytics reporting through an analytics fragment component fed by the view model. After the
 * view is created, the fragment subscribes to two view model streams. The setup stream opens
 * device discovery for a result, and the settings component's unit-settings stream opens the
 * regional settings screen.
 */
package com.pelberio.drsconfigurator.ui.home.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.discovery.DeviceDiscoveryActivity;
import com.pelberio.drsconfigurator.ui.home.settings.RegionalSettingsActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentWelcomeWrapperBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.welcome.SettingsOptions;
import com.pelberio.shared.ui.welcome.WelcomeViewModel;

public class WelcomeFragment extends BaseFragment<WelcomeViewModel<BaseScreenName>> {

    /**
     * Just calls the public no-argument constructor, which Android also uses when it recreates the
     * fragment.
     */
    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    public WelcomeFragment() {
        // This class does not implement the analytics view-provider interface itself, so a lambda
        // returning the fragment serves as the provider.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), () -> WelcomeFragment.this, () -> applicationController.getAnalyticsManager()));
    }

    @Override
    protected WelcomeViewModel<BaseScreenName> onCreateViewModel() {
        return new WelcomeViewModel<>(
                applicationController.getResourceProvider(),
                R.string.WELCOME_TITLE,
                R.string.WELCOME_TEXT,
                R.string.SCAN_BUTTON_TEXT,
                applicationController.getUserSettingsManager(),
                new SettingsOptions(
                        true,
                        R.string.WELCOME_LOCALISATION_FOOTER_TITLE,
                        -1,
                        R.string.WELCOME_LOCALISATION_FOOTER_LANGUAGE_TEXT,
                        R.string.WELCOME_LOCALISATION_FOOTER_CURRENT_LANGUAGE_TEXT,
                        R.string.WELCOME_LOCALISATION_FOOTER_UNIT_TEXT,
                        R.string.LOCALISATION_VIEW_UNIT_SECTION_IMPERIAL_TEXT,
                        R.string.LOCALISATION_VIEW_UNIT_SECTION_METRIC_TEXT,
                        -1),
                ScreenName.WELCOME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding stays local because nothing after onCreateView needs it.
        FragmentWelcomeWrapperBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_wrapper, container, false);
        binding.setViewModel(getViewModel());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        addLifecycleSubscription(getViewModel().getShowSetupScreenStream().subscribe(
                none -> showDiscoverDevicesScreen(),
                error -> Log.e(this, "Stopped listening for show setup screen clicks", error)
        ));

        addLifecycleSubscription(getViewModel().getSettingsComponent().getShowUnitSettingsScreenStream().subscribe(
                none -> showRegionalSettingsScreen(),
                error -> Log.e(this, "Stopped listening for settings button clicks", error)
        ));
    }

    /**
     * Starts the regional settings screen as a plain activity launch, with no result expected.
     */
    private void showRegionalSettingsScreen() {
        Intent showRegionalSettingsIntent = new Intent(getActivity(), RegionalSettingsActivity.class);
        startActivity(showRegionalSettingsIntent);
    }

    /**
     * Public, so the host can also open discovery directly.
     */
    public void showDiscoverDevicesScreen() {
        Intent showDeviceDiscoverIntent = new Intent(getContext(), DeviceDiscoveryActivity.class);
        // Started for a result with request code 1000, so the outcome returns to this fragment's
        // onActivityResult under that code.
        startActivityForResult(showDeviceDiscoverIntent, 1000);
    }

}
