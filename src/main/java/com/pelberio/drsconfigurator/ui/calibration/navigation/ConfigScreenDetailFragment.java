/*
 * Shows one configuration detail screen, chosen by a type string passed in the arguments.
 * newInstance stores the string, and onCreate reads it back. onCreateView installs the binding's
 * toolbar as the host's action bar and calls changeDetailFragment, which asks BaseFragmentProvider
 * for the matching child fragment and places it in the container. The class implements several
 * contracts so the nested child fragment can ask it for the expert-mode, ammunition-selection and
 * web-content activity classes, the supported external conditions and the application controller.
 * Selecting a configuration item finishes the host activity, while configuration-change callbacks
 * are ignored.
 */
package com.pelberio.drsconfigurator.ui.calibration.navigation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.Preferences;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.ConfigExpertModeActivity;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.SelectAmmunitionActivity;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.databinding.FragmentConfigDetailScreenBinding;
import com.pelberio.shared.ui.base.fragments.BaseFragmentProvider;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionDataProvider;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

import java.util.List;

public class ConfigScreenDetailFragment extends SwarovskiSharedFragment
        implements OnBallisticConfigurationChangedListener<DeviceConfiguration>,          // just for passing on this interface
        ExternalConditionDataProvider,
        SelectAmmunitionActivityContract,
        WebContentActivityContract {

    /**
     * The key is prefixed with the class's simple name so it cannot collide with other keys in the
     * same arguments bundle.
     */
    private static final String ARG_DETAIL_FRAGMENT_TYPE = ConfigScreenDetailFragment.class.getSimpleName() + ".ARG_DETAIL_FRAGMENT_TYPE";
    /**
     * Stays null until onCreate reads the arguments, and remains null if the fragment was created
     * without them.
     */
    private String detailFragmentType = null;

    public ConfigScreenDetailFragment() {
        // Required empty public constructor
    }

    /**
     * @param detailFragmentType the type of the detail fragment returned by {@link this#getArguments()} which tells this class which detail fragment to show.
     * @return A new instance of fragment ConfigScreenDetailFragment.
     */
    public static ConfigScreenDetailFragment newInstance(String detailFragmentType) {
        ConfigScreenDetailFragment fragment = new ConfigScreenDetailFragment();
        Bundle args = new Bundle();
        // The value is stored with putSerializable but read back with getString. This works
        // because the stored object is a String.
        args.putSerializable(ARG_DETAIL_FRAGMENT_TYPE, detailFragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mandatory attribute, because without we don't know which detail fragment we want to see
        if (getArguments() != null)
            detailFragmentType = getArguments().getString(ARG_DETAIL_FRAGMENT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentConfigDetailScreenBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_detail_screen, container, false);

        // Set the action bar and its parameters
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast assumes the host is an AppCompatActivity. Any other host throws
        // ClassCastException here.
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(R.string.PRODUCT_CONFIGURATION_TITLE);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Runs each time the view is created, so every recreated view gets a newly provided child
        // fragment.
        changeDetailFragment();

        return binding.getRoot();
    }

    @Override
    public void configurationItemSelected() {
        // Finishes the whole host activity rather than just this fragment, which closes the detail
        // screen once an item is chosen.
        getActivity().finish();
    }

    @Override
    public void ballisticConfigurationChanged(DeviceConfiguration configuration, BaseConfigurationObserverKey observer) {
        // do nothing - just to be able to pass on this interface
    }

    @Override
    public BaseApplicationController getApplicationController() {
        // Looks up the controller from the current context, so this call needs the fragment to be
        // attached.
        return ApplicationController.getInstance(getContext());
    }

    // ************************************************************
    // Interfaces for the contained SelectAmmunitionFragment
    // ************************************************************

    @Override
    public Class<?> getExpertModeActivityClass() {
        // The contained ammunition fragment launches the activity classes returned by these three
        // methods. They match those returned by ConfigScreenOverviewFragment, so phone and tablet
        // flows start the same screens.
        return ConfigExpertModeActivity.class;
    }

    @Override
    public Class<?> getActivityClass() {
        return SelectAmmunitionActivity.class;
    }

    @Override
    public Class<?> getWebContentActivityClass() {
        return WebContentActivity.class;
    }

    @Override
    public List<ExternalConditionType> getSupportedExternalConditionTypes() {
        // Returns the same Preferences constant as the overview fragment, so both screens offer
        // the same condition types.
        return Preferences.EXTERNAL_CONDITION_TYPES;
    }

    // ************************************************************
    // private methods
    // ************************************************************

    private void changeDetailFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child fragment manager is passed in, so the provider can look up fragments inside
        // this fragment.
        Fragment fragment = BaseFragmentProvider.getDetailFragment(getChildFragmentManager(), BaseFragmentType.fromString(detailFragmentType));
        // If the provider has no fragment for the type, nothing is committed and the container
        // stays empty.
        if (fragment != null) {
            // The type string doubles as the fragment tag, so the child can later be found with
            // findFragmentByTag using the same string.
            transaction.replace(R.id.flDetailScreenContainer, fragment, detailFragmentType);
            transaction.commitAllowingStateLoss();
        }
    }
}
