/*
 * Shows a list of rifle scopes, optionally marking one whose id is passed in through the arguments
 * bundle. The adapter is made in onCreate, then handed to a presenter that is built in
 * onActivityCreated from services of the parent fragment's application controller. The presenter
 * fills the list through setListItems and receives item clicks back. The presenter can also end
 * the screen through closeDetailFragment.
 */
package com.pelberio.shared.ui.configuration.riflescope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentConfigRiflescopeBinding;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeAdapter;
import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;

public class ConfigRifleScopeFragment extends SwarovskiSharedFragment implements ConfigRifleScopeContract.View {

    /**
     * Bundle key for the preselected scope id; if the key is absent, no scope is preselected.
     */
    private static final String ARGUMENT_RIFLE_SCOPE_ID = "ARGUMENT_RIFLE_SCOPE_ID";
    private FragmentConfigRiflescopeBinding binding;
    private BaseApplicationController applicationController;
    private RifleScopeAdapter rifleScopeAdapter;
    private ConfigRifleScopePresenter presenter;

    /**
     * Android needs a public no-argument constructor so it can recreate the fragment, with its
     * saved arguments, after a configuration change.
     */
    public ConfigRifleScopeFragment() {
    }

    /**
     * The id is stored only when present, but the bundle is always set, so the key's absence later
     * means an empty selection.
     */
    public ConfigRifleScopeFragment(final Optional<Integer> currentlySelectedRifleScopeId) {
        final Bundle bundle = new Bundle();
        if (currentlySelectedRifleScopeId.hasValue()) {
            bundle.putInt(ARGUMENT_RIFLE_SCOPE_ID, currentlySelectedRifleScopeId.get());
        }
        setArguments(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent fragment must implement ApplicationControllerProvider, or this cast throws.
        applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();
        Optional<Integer> currentlySelectedRifleScopeId = Optional.empty();
        // containsKey is checked first because getInt returns 0 for a missing key, which would
        // look like a real id.
        if (getArguments().containsKey(ARGUMENT_RIFLE_SCOPE_ID)) {
            currentlySelectedRifleScopeId = Optional.from(getArguments().getInt(ARGUMENT_RIFLE_SCOPE_ID));
        }
        // The adapter passed here comes from onCreate, which runs before onActivityCreated, so it
        // is already set.
        presenter = new ConfigRifleScopePresenter(
                currentlySelectedRifleScopeId,
                applicationController.getOnRifleScopeSelectedListener(),
                this,
                rifleScopeAdapter,
                applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory()
        );
        presenter.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call, the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        rifleScopeAdapter = new RifleScopeAdapter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The confirm item may come from the host's menu; it is hidden here, and the null check
        // covers menus that lack it.
        final MenuItem menuItem = menu.findItem(R.id.menuConfirmWhite);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_config_riflescope,
                container,
                false
        );
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again.
        applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.RIFLE_SCOPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onActivityCreated having run, since the presenter is created there.
        presenter.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvRifleScopes.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setListItems(ArrayList<RifleScopeListItem> listItems) {
        // Each call replaces the items and re-registers the click listener, which passes the item
        // and its position to the presenter.
        rifleScopeAdapter.setItems(listItems);
        binding.rvRifleScopes.setAdapter(rifleScopeAdapter);
        rifleScopeAdapter.setOnItemClickListener((item, position) -> presenter.onRifleScopeClicked(item, position));
    }

    @Override
    public void closeDetailFragment() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
