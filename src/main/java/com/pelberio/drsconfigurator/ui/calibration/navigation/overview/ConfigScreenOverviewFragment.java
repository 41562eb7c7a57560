/*
 * Shows the main configuration overview and routes item selection either to an in-place detail
 * pane or to a separate detail activity. The constructor registers a toolbar component and an
 * analytics component, both of which read the view model lazily through suppliers.
 * onCreateViewModel builds a ConfigScreenOverviewViewModel from the application controller's
 * services and the screen name stored in the arguments. In onViewCreated the fragment subscribes
 * to two of the view model's streams: detail requests go to changeDetailScreen, and a
 * result-screen signal finishes the host with RESULT_OK. The remaining contract methods give
 * nested fragments the view model, activity classes, condition types and application controller.
 */
package com.pelberio.drsconfigurator.ui.calibration.navigation.overview;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.Preferences;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.ConfigExpertModeActivity;
import com.pelberio.drsconfigurator.ui.calibration.ammunition.SelectAmmunitionActivity;
import com.pelberio.drsconfigurator.ui.calibration.navigation.ConfigScreenDetailActivity;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.resourceprovider.ResourceProvider;
import com.pelberio.shared.databinding.FragmentConfigScreenBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.fragments.BaseFragmentProvider;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContract;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContractProvider;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.configuration.navigation.overview.ConfigScreenOverviewViewModel;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

import java.util.List;

/**
 * Displays an overview of the main configuration screen and its items. In phones, the detail view
 * to a configuration item is shown in a new Activity, and on tablets the detail fragment can be
 * changed in the same fragment via FragmentManager.
 */

public class ConfigScreenOverviewFragment
        extends BaseFragment<ConfigScreenOverviewViewModel<DeviceConfiguration, BaseScreenName>>
        implements ConfigScreenContractProvider<DeviceConfiguration, ApplicationController>,
        OnBallisticConfigurationChangedListener<DeviceConfiguration>,
        ToolbarFragmentComponent.ViewProvider,
        SelectAmmunitionActivityContract<ApplicationController>,
        WebContentActivityContract,
        AnalyticsFragmentComponent.ViewProvider {

    // ************************************************************
    // ************************************************************
    // Static members and constructor
    // ************************************************************
    // ************************************************************

    private FragmentConfigScreenBinding binding;

    /**
     * The screen name is stored under the activity's key, which onCreateViewModel later reads to
     * build the view model.
     */
    public static ConfigScreenOverviewFragment newInstance(BaseScreenName screenName) {
        final ConfigScreenOverviewFragment fragment = new ConfigScreenOverviewFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ConfigScreenOverviewActivity.ARGUMENT_ANALYTICS_SCREEN_NAME, screenName);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The suppliers are lambdas, so getViewModel() and applicationController are only read when a
     * component asks for them, not while the constructor runs.
     */
    public ConfigScreenOverviewFragment() {
        // fragment components
        addFragmentComponent(new ToolbarFragmentComponent(this,
                () -> getViewModel().getToolbarViewModelComponent(),
                true,
                R.string.PRODUCT_CONFIGURATION_TITLE));


        // The analytics manager is fetched through a supplier for the same reason, so the
        // component always reads the controller field at call time.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(),
                this,
                () -> applicationController.getAnalyticsManager()));
    }

    // ************************************************************
    // private methods
    // ************************************************************

    private void changeDetailScreen(BaseFragmentType detailFragmentType) {
        // The layout decides the mode. If the inflated view contains flDetailScreenContainer, the
        // detail fragment is swapped in place. Otherwise a separate ConfigScreenDetailActivity is
        // started. getView() must be non-null here, which holds while the view exists.
        if (getView().findViewById(R.id.flDetailScreenContainer) != null) { // on tablet the detail fragment is replaced in the layout
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            // Uses the child fragment manager, so the detail fragment lives inside this fragment
            // and follows its lifecycle.
            transaction.replace(R.id.flDetailScreenContainer, BaseFragmentProvider.getDetailFragment(getChildFragmentManager(), detailFragmentType));
            transaction.commitAllowingStateLoss();
        } else { // on phone "start" new activity for new detail fragment
            Intent intent = new Intent(getContext(), ConfigScreenDetailActivity.class);
            Bundle bundle = new Bundle();
            // Only the type's string value travels in the intent. ConfigScreenDetailFragment later
            // turns it back into a type with BaseFragmentType.fromString.
            bundle.putString(ConfigScreenDetailActivity.EXTRA_DETAIL_FRAGMENT_TYPE, detailFragmentType.getValue());
            intent.putExtras(bundle);
            // Started with startActivity, not for a result, so the detail activity returns nothing
            // to this fragment. It ends itself through configurationItemSelected instead.
            getContext().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_screen, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribed only after the view exists, because changeDetailScreen looks up views through
        // getView(). An error is logged and ends the stream, so later detail requests are no
        // longer handled.
        addLifecycleSubscription(getViewModel().getShowDetailScreenStream().subscribe(this::changeDetailScreen, e -> Log.e(this, "Stopped listening for detail screen changes", e)));
        // Any emission, whatever its value, signals that configuration is complete.
        addLifecycleSubscription(getViewModel().getNavigateToResultScreen().subscribe(empty -> {
            // Sets RESULT_OK before finishing, so whoever launched the host activity for a result
            // sees success.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }, e -> Log.e(this, "Could not navigate to result screen", e)));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked") // getSerializable() and cast is ok, because we always expect this serializable to be defined and the proper type
    protected ConfigScreenOverviewViewModel<DeviceConfiguration, BaseScreenName> onCreateViewModel() {
        ApplicationController applicationController = ApplicationController.getInstance(getContext());
        // Relies on the arguments written by newInstance. A fragment created without them would
        // fail here, because getArguments() would return null.
        BaseScreenName screenName = (BaseScreenName) getArguments().getSerializable(ConfigScreenOverviewActivity.ARGUMENT_ANALYTICS_SCREEN_NAME);
        return new ConfigScreenOverviewViewModel<>(applicationController.getConfigurationObserverRegistry(),
                applicationController.getResourceProvider(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                false,
                screenName);
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    @Override
    public ConfigScreenContract<DeviceConfiguration> getConfigScreenContract() {
        // The view model itself is the ConfigScreenContract, so nested fragments talk to it
        // directly rather than through this fragment.
        return getViewModel();
    }


    // ************************************************************
    // interface implementations (ConfigScreenContractProvider) for containing ConfigScreenFragment
    // ************************************************************

    @Override
    public ApplicationController getApplicationController() {
        // Returns the inherited controller field, whereas ConfigScreenDetailFragment fetches a
        // controller through ApplicationController.getInstance.
        return applicationController;
    }

    // ************************************************************
    // interface implementations (ToolbarFragmentComponent.ViewProvider)
    // ************************************************************

    @Override
    public AppCompatActivity getAppCompatActivity() {
        // The cast assumes the host is an AppCompatActivity, which the toolbar component needs in
        // order to set the action bar.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        // binding is assigned in onCreateView, so this is null if the toolbar is requested before
        // the view is created.
        return binding.toolbar;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        // Depends on getApplicationController(), so it returns a valid provider only once the
        // inherited controller field is set.
        return getApplicationController().getResourceProvider();
    }

    // ************************************************************
    // interface implementations (SelectAmmunitionActivityContract)
    // ************************************************************

    @Override
    public Class<?> getExpertModeActivityClass() {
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
        return Preferences.EXTERNAL_CONDITION_TYPES;
    }

    // ************************************************************
    // other interface implementations
    // ************************************************************

    @Override
    public void ballisticConfigurationChanged(DeviceConfiguration configuration, BaseConfigurationObserverKey observer) {
        // Unlike ConfigScreenDetailFragment, which ignores these callbacks, the overview forwards
        // both to the view model, which owns the configuration state.
        getViewModel().ballisticConfigurationChanged(configuration, observer);
    }

    @Override
    public void configurationItemSelected() {
        // Forwarded instead of finishing the activity, because on this screen selecting an item
        // leads to a detail screen, which the view model requests through its detail stream.
        getViewModel().configurationItemSelected();
    }

    @Override
    public Fragment getFragment() {
        // Lets the analytics component reach this fragment instance through its ViewProvider
        // interface.
        return this;
    }
}
