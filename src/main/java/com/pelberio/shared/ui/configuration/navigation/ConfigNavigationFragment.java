/*
 * Shows the configuration navigation list with a warning banner and passes row clicks to
 * ConfigNavigationViewModel. onAttach requires the parent fragment to be a
 * ConfigScreenContractProvider, takes the contract and application controller from it and creates
 * the adapter. onCreateViewModel hands all of these to the view model, so it depends on onAttach
 * having run first. onViewCreated binds four view model streams: the warning flag toggles the
 * banner, each item list is bound to the RecyclerView, a result event opens the result screen, and
 * an emitted position redraws one row.
 */
package com.pelberio.shared.ui.configuration.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

import java.util.ArrayList;

/**
 * This fragment represents the left side of the configuration flow and follows along the principle
 * of the master-detail pattern. On the left side it presents the navigation items to the user.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationFragment extends ViewModelFragment<ConfigNavigationViewModel> implements
        AnalyticsFragmentComponent.ViewProvider {

    // Data
    private ConfigScreenContractProvider configScreenContractProvider;
    private ConfigNavigationAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_navigation, container, false);
    }

    // UI
    LinearLayout rlWarning;
    RecyclerView rvNavigationItems;
    private BaseApplicationController applicationController;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before subscribing, because the warning and item streams are
        // BehaviorSubjects that can deliver their latest value as soon as they are subscribed to.
        rlWarning = view.findViewById(R.id.rlWarning);
        rvNavigationItems = view.findViewById(R.id.rvNavigationItems);

        // Each subscription goes to addLifecycleSubscription. An error is only logged, and after
        // that the stream sends nothing more to this fragment.
        addLifecycleSubscription(
                getViewModel().getShowWarningStream().subscribe(
                        showWarning -> {
                            if (showWarning) {
                                showWarning();
                            } else {
                                hideWarning();
                            }
                        },
                        throwable -> Log.e(this, "Show warning stream stopped.", throwable)));

        addLifecycleSubscription(
                getViewModel().getNavigationItemsStream().subscribe(
                        this::setListItems,
                        throwable -> Log.e(this, "Navigation items stream stopped.", throwable)));

        addLifecycleSubscription(
                getViewModel().getShowConfigurationResultStream().subscribe(
                        rxEmptyObject -> showConfigurationResult(),
                        throwable -> Log.e(this, "Show configuration result stream.", throwable)));

        addLifecycleSubscription(
                getViewModel().getUpdateNavigationItemOnPositionStream().subscribe(
                        this::updateNavigationItem,
                        throwable -> Log.e(this, "Update navigation item on position stream stopped.", throwable)));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The parent fragment, not the activity, must supply the contract; any other host fails
        // with a RuntimeException.
        if (getParentFragment() instanceof ConfigScreenContractProvider) {
            configScreenContractProvider = (ConfigScreenContractProvider) getParentFragment();
            applicationController = configScreenContractProvider.getApplicationController();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ConfigScreenContractProvider");
        }

        // Created here so it exists when onCreateViewModel passes it to the view model, which
        // reads its items when enabling the save button.
        adapter = new ConfigNavigationAdapter();
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    @Override
    protected ConfigNavigationViewModel onCreateViewModel() {
        // Every dependency comes from the provider and controller stored in onAttach, so calling
        // this before onAttach would dereference null fields.
        return new ConfigNavigationViewModel(
                configScreenContractProvider.getConfigScreenContract(),
                adapter,
                applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory(),
                applicationController.getConfigurationObserverRegistry(),
                applicationController.getUserSettingsManager(),
                applicationController.getResourceProvider(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getMeasurementSystemProxyFactory());
    }

    private void showWarning() {
        // The null check covers a layout without the banner.
        if (rlWarning != null) {
            rlWarning.setVisibility(View.VISIBLE);
        }
    }

    private void hideWarning() {
        if (rlWarning != null) {
            rlWarning.setVisibility(View.GONE);
        }
    }

    private void setListItems(final ArrayList<NavigationItem> listItems) {

        // Runs on each list emission: sets the items, installs a new LinearLayoutManager and the
        // adapter, and sets the click listener again.
        adapter.setItems(listItems);
        rvNavigationItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNavigationItems.setAdapter(adapter);
        adapter.setOnItemClickListener((viewModel, position) -> {
            BaseFragmentType fragmentType;
            // 5 is TYPE_NAVIGATION_BUTTON, so the button row saves the configuration and any other
            // row switches the detail pane to that item's fragment type.
            if (viewModel.getType() == 5) {
                ((ConfigNavigationViewModel) getViewModel()).onSavingBallisticConfiguration();
            } else {
                fragmentType = viewModel.getFragmentType();
                ((ConfigNavigationViewModel) getViewModel()).onNavigationItemClicked(fragmentType);
            }

        });
    }

    private void showConfigurationResult() {
        // Navigation to the result screen is left to the contract taken from the parent fragment.
        if (configScreenContractProvider != null) {
            configScreenContractProvider.getConfigScreenContract().navigateToResultScreen();
        }
    }

    private void updateNavigationItem(final int navigationItemPosition) {
        // Redraws only the row whose NavigationItem the view model replaced or changed at this
        // position.
        if (adapter != null) {
            adapter.notifyItemChanged(navigationItemPosition);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
