/*
 * Hosts the database-ammunition configuration screen inside a parent fragment and connects its
 * view model to Android navigation. onAttach takes the application controller and listeners from
 * the parent and grandparent fragments. onCreateViewModel builds the view model from that
 * controller. onViewCreated subscribes to the view model's streams, which launch the selection and
 * expert-mode activities or forward events upward. Results from those activities come back through
 * onActivityResult and are handed to the view model, and the confirm menu item saves through it.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.ui.base.menu.MenuConfirmViewModelFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeDatabaseAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

import java.io.Serializable;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionDatabaseFragment extends
        MenuConfirmViewModelFragment<ConfigAmmunitionDatabaseViewModel> {
    /**
     * Bundle key under which newInstance stores the selection activity class, built from the
     * simple class name plus a suffix; showAmmunitionSelection reads it back.
     */
    private static String ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS = ConfigAmmunitionDatabaseFragment.class.getSimpleName()
            + ".ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS";

    /**
     * Only instances built here carry the activity class argument that showAmmunitionSelection
     * needs; a fragment created any other way has no arguments to read.
     */
    public static ConfigAmmunitionDatabaseFragment newInstance(Class ammunitionSelectionActivityClass) {
        ConfigAmmunitionDatabaseFragment fragment = new ConfigAmmunitionDatabaseFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS, ammunitionSelectionActivityClass);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parent fragment cast in onAttach; it supplies the application controller and the expert mode
     * activity class.
     */
    private SelectAmmunitionActivityContract selectAmmunitionActivityContract;
    private BaseApplicationController applicationController;

    // Only set when the grandparent fragment implements the listener
    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;
    /**
     * Also the parent fragment; it receives handload-screen requests from the view model.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Both required casts use the parent fragment, so the parent must implement
     * SelectAmmunitionActivityContract and OnFragmentInteractionListener, and a failed cast is
     * rethrown as a RuntimeException naming the parent. The grandparent is checked with instanceof
     * instead, so its listener is optional.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.selectAmmunitionActivityContract = (SelectAmmunitionActivityContract) getParentFragment();
            // Stored here because onCreateViewModel reads it, so attachment must come before the
            // view model is created.
            this.applicationController = selectAmmunitionActivityContract.getApplicationController();
            if (getParentFragment() != null
                    && getParentFragment().getParentFragment() instanceof OnBallisticConfigurationChangedListener) {
                onBallisticConfigurationChangedListener = (OnBallisticConfigurationChangedListener) getParentFragment().getParentFragment();
            }
        } catch (ClassCastException e) {
            throw new RuntimeException(getParentFragment() + " must implement SelectAmmunitionActivityContract");
        }

        try {
            this.onFragmentInteractionListener = (OnFragmentInteractionListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException(getParentFragment() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each subscription is bound to the lifecycle; the view model's event streams are
        // PublishSubjects, so events emitted before these subscriptions exist are not delivered.
        addLifecycleSubscription(getViewModel().getViewItemStream().subscribe(this::render));
        addLifecycleSubscription(getViewModel().getShowExpertModeStream().subscribe(this::showExpertMode));
        addLifecycleSubscription(getViewModel().getShowAmmunitionSelectionStream().subscribe(empty -> showAmmunitionSelection()));
        addLifecycleSubscription(getViewModel().getShowHandloadAmmunitionConfigurationStream().subscribe(onFragmentInteractionListener::onShowHandloadScreen));
        // The view model emits (key, configuration) pairs, but the listener takes the
        // configuration first, hence getSecond before getFirst; without a grandparent listener the
        // change is dropped.
        addLifecycleSubscription(getViewModel().getLegacyConfigurationChangedStream().subscribe(keyConfigurationPair -> {
            if (onBallisticConfigurationChangedListener != null) {
                onBallisticConfigurationChangedListener.ballisticConfigurationChanged(keyConfigurationPair.getSecond(), keyConfigurationPair.getFirst());
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An activity that finishes without data leaves the view model unchanged.
        if (data == null) return;

        // 10002 is the same value showExpertMode passes as its request code; this branch accepts
        // only a ConfigExpertModeResult extra and ignores any other type. Every other result code
        // is treated as an ammunition selection.
        if (resultCode == 10002) {
            Serializable result = data.getSerializableExtra("RESULT_BALLISTIC_COEFFICIENT");
            if (result instanceof ConfigExpertModeResult) {
                getViewModel().onReceivedBallisticCoefficientFromExpertMode((ConfigExpertModeResult) result);
            }
        } else {
            // A missing id arrives as -1 and is still forwarded to the view model.
            Integer result = data.getIntExtra("EXTRA_AMMUNITION_ID", -1);
            getViewModel().onDatabaseAmmunitionSelected(result);
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        getViewModel().onMenuConfirmClicked();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The view item stream is mapped from a BehaviorSubject seeded with an initial state, so
        // blockingFirst returns the current item at once rather than waiting.
        DatabaseAmmunitionViewItem viewItem = getViewModel().getViewItemStream().blockingFirst();
        if (viewItem != null) {
            enableConfirmSymbol(viewItem.isConfirmationEnabled);
        }
    }

    @Override
    protected ConfigAmmunitionDatabaseViewModel onCreateViewModel() {
        BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
        return new ConfigAmmunitionDatabaseViewModel(
                persistenceModule.getAmmunitionRepository(),
                applicationController.getMeasurementSystemProxyFactory(),
                persistenceModule.getConfigurationRepository(),
                applicationController.getConfigurationObserverRegistry(),
                applicationController.getResourceProvider()
        );
    }

    private void showAmmunitionSelection() {
        // The activity class comes from the arguments written by newInstance; the chosen id
        // returns through onActivityResult.
        Intent i = new Intent(getContext(), (Class) getArguments().getSerializable(ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS));
        startActivityForResult(i, 10000);
    }

    private void showExpertMode(ConfigExpertModeDatabaseAmmunitionArgs data) {
        // The activity class is supplied by the parent contract, and onActivityResult compares the
        // result code against the same value used here as the request code.
        Intent expertModeIntent = new Intent(getContext(), selectAmmunitionActivityContract.getExpertModeActivityClass());
        expertModeIntent.putExtra("EXTRA_AMMUNITION_ARGUMENT", data);
        startActivityForResult(expertModeIntent, 10002);
    }

    private void render(DatabaseAmmunitionViewItem viewItem) {
    }

    /**
     * Implemented by the parent fragment to open the handload configuration with arguments built
     * from the selected database ammunition and the configuration.
     */
    public interface OnFragmentInteractionListener {
        void onShowHandloadScreen(ConfigAmmunitionHandloadArgs args);
    }
}
