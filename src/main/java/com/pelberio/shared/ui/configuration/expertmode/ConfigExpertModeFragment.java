/*
 * Shows the expert-mode form for deriving a ballistic coefficient from measured data and returns
 * the result to the host activity. The args stored by newInstance are read back in
 * onCreateViewModel. That method sets the G1 or G7 toolbar title and builds the view model from
 * services of the application controller obtained in onAttach. Every view item the view model
 * emits is rendered into the bound widgets. Rendering also refreshes the menu so the confirm
 * symbol follows the item, shows or closes an error dialog, and forwards any calculated result to
 * the host's listener.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import static com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeActivityContract.EXTRA_AMMUNITION_ARGUMENT;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigExpertModeBinding;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.menu.MenuConfirmViewModelFragment;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeFragment
        extends MenuConfirmViewModelFragment<ConfigExpertModeViewModel> implements AnalyticsFragmentComponent.ViewProvider, ToolbarFragmentComponent.ViewProvider {

    private FragmentConfigExpertModeBinding binding;
    private ConfigExpertModeActivityContract configExpertModeActivityContract;
    private BaseApplicationController applicationController;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * The open error dialog, or null; kept so that a new error or an error-free item can dismiss
     * it.
     */
    private AlertDialog errorDialog;

    /**
     * Arguments set here are kept by the framework and restored when it recreates the fragment.
     */
    public static ConfigExpertModeFragment newInstance(ConfigExpertModeArgs ammunitionArgument) {
        ConfigExpertModeFragment fragment = new ConfigExpertModeFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_AMMUNITION_ARGUMENT, ammunitionArgument);
        fragment.setArguments(args);
        return fragment;
    }

    public ConfigExpertModeFragment() {
        // Suppliers are passed because the view model and applicationController do not exist yet
        // when the constructor runs.
        addFragmentComponent(new AnalyticsFragmentComponent<>(
                () -> getViewModel().analyticsComponent,
                this,
                () -> applicationController.getAnalyticsManager()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the contract; otherwise attaching fails with a message
            // naming the missing interface.
            configExpertModeActivityContract = (ConfigExpertModeActivityContract) context;
            applicationController = configExpertModeActivityContract.getApplicationController();
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement " + ConfigExpertModeActivityContract.class.getSimpleName());
        }
        try {
            // The host also receives the calculated coefficients, so it must implement this
            // listener as well.
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + OnFragmentInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_expert_mode, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription is tied to the fragment lifecycle. On error it only logs, so the screen
        // keeps its last rendered state.
        addLifecycleSubscription(getViewModel().getViewItemStream()
                .subscribe(this::render, // onNext
                        throwable -> Log.e(this, "View item stream stopped!"))); // onError
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // blockingFirst waits for the stream's first item to decide whether the confirm symbol is
        // enabled. Because render invalidates the menu, this runs again after each item.
        ConfigExpertModeViewItem viewItem = getViewModel().getViewItemStream().blockingFirst();
        if (viewItem != null) {
            enableConfirmSymbol(viewItem.isConfirmationEnabled);
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        getViewModel().onConfirmClick();
    }

    @Override
    protected ConfigExpertModeViewModel onCreateViewModel() {
        ConfigExpertModeArgs ammunitionArgument;
        Bundle args = getArguments();
        if (args != null) {
            // Reads back the object newInstance stored under the same key.
            ammunitionArgument = (ConfigExpertModeArgs) args.getSerializable(EXTRA_AMMUNITION_ARGUMENT);
        } else {
            Log.w(this, "No ammunition view model passed to fragment.");
            ammunitionArgument = null;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // A G7 model shows the G7 coefficient title; every other model shows the G1 title.
        activity.getSupportActionBar().setTitle(
                ammunitionArgument.calculationModel == CalculationModel.G7
                ? R.string.PRODUCT_CONFIGURATION_BC_G7_LABEL
                : R.string.PRODUCT_CONFIGURATION_BC_G1_LABEL);
        // Every dependency comes from applicationController, so onAttach must have run before the
        // view model is created.
        return new ConfigExpertModeViewModel(
                applicationController.getPersistenceModule().getBallisticCoefficientCalculationInputRepository(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getPersistenceModule().getAmmunitionRepository(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getTaskFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getResourceProvider(),
                ammunitionArgument);
    }

    /**
     * Runs for each emitted item and redraws every widget, so each item must carry the complete
     * form state.
     */
    private void render(ConfigExpertModeViewItem viewItem) {
        binding.velocityPointOne.render(viewItem.velocityPointOne);
        binding.velocityPointTwo.render(viewItem.velocityPointTwo);
        binding.elevationPointTwo.render(viewItem.elevation);
        binding.distanceVelocity.render(viewItem.distanceVelocity);
        binding.distanceElevation.render(viewItem.distanceElevation);
        binding.airPressure.render(viewItem.airPressure);
        binding.temperature.render(viewItem.temperature);
        // The first toggle button selects velocity at measurement point two, so it is checked
        // exactly when elevation is not selected.
        binding.inMeasurementPointTwoToggle.setIsFirstButtonChecked(!viewItem.isElevationSelected);
        binding.inMeasurementPointTwoToggle.setFirstButtonClick(
                () -> getViewModel().onVelocityMeasurementPointTwoTypeSelected());
        binding.inMeasurementPointTwoToggle.setSecondButtonClick(
                () -> getViewModel().onElevationMeasurementPointTwoTypeSelected());
        binding.referenceBallisticCoefficient.render(viewItem.referenceBallisticCoefficient);

        binding.elevationInfoView.setText(viewItem.elevationInfoText.getOrNull());
        // The info view is visible only when elevationInfoText holds a value; otherwise it is GONE
        // and takes no space.
        binding.elevationInfoView.setVisibility(viewItem.elevationInfoText.map(it -> View.VISIBLE).getOrDefault(View.GONE));

        // Makes the activity rebuild its options menu, which calls onCreateOptionsMenu so the
        // confirm symbol matches this item.
        getActivity().invalidateOptionsMenu();
        // An item without an error closes any open dialog, so the dialog follows the view model's
        // state.
        if (viewItem.errorMessage.hasValue()) {
            showErrorDialog(viewItem.errorMessage.get());
        } else {
            hideErrorDialog();
        }
        // The host is notified each time an item carrying a result is rendered.
        if (viewItem.calculatedResult.hasValue()) {
            onFragmentInteractionListener.onBallisticCoefficientCalculated(viewItem.calculatedResult.get());
        }
    }

    private void showErrorDialog(String errorMessage) {
        // Dismissing the old dialog fires its dismiss listener, so the view model gets
        // onErrorDismissed before the new dialog opens.
        hideErrorDialog();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        // A null listener still closes the dialog when the button is tapped, which triggers the
        // dismiss listener below.
        dialogBuilder.setPositiveButton(R.string.menu_confirm, null);
        View messageBox = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_error, null);
        ((TextView)messageBox.findViewById(R.id.errorText)).setText(errorMessage);
        dialogBuilder.setView(messageBox);
        dialogBuilder.setTitle(R.string.ALERT_TITLE_BC_CALCULATION);
        errorDialog = dialogBuilder.create();
        // Touches outside the dialog are ignored; the button or back still close it.
        errorDialog.setCanceledOnTouchOutside(false);
        // Every way of closing, including hideErrorDialog, reports onErrorDismissed to the view
        // model.
        errorDialog.setOnDismissListener(dialogInterface -> getViewModel().onErrorDismissed());
        errorDialog.show();
    }

    private void hideErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Clearing the reference makes a second call do nothing.
        errorDialog = null;
    }

    @Override
    protected boolean shouldFinishActivityOnMenuConfirm() {
        return false;
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        // Looks up the toolbar in the activity's layout, not in the fragment's own view.
        return getAppCompatActivity().findViewById(R.id.toolbar);
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return applicationController.getResourceProvider();
    }

    @Override
    public Fragment getFragment() {
        return ConfigExpertModeFragment.this;
    }

    /**
     * The host must implement this, as onAttach enforces; it receives each calculated coefficient
     * together with its model.
     */
    public interface OnFragmentInteractionListener {
        void onBallisticCoefficientCalculated(ConfigExpertModeResult result);
    }
}
