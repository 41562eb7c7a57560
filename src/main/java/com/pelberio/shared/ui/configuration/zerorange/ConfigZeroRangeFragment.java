/*
 * Hosts the zero-range configuration screen and acts as its passive view. It collects its
 * dependencies from the parent fragment, builds a ConfigZeroRangePresenter in onViewCreated, and
 * forwards GEE switch, info icon and confirm menu actions to it. Android calls onAttach, onCreate,
 * onCreateView and onViewCreated in that order, and each stage uses fields set by the one before.
 * The entered zero range and switch state are kept in the saved-instance bundle; on a fresh start
 * the presenter loads them from the current configuration instead. The presenter then calls the
 * view methods below to show units, hints, progress and errors.
 */
package com.pelberio.shared.ui.configuration.zerorange;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactoryImpl;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.helper.ProgressViewHelper;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.custom.listitem.AllInputValidatorChecker;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.menu.MenuConfirmFragment;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigZeroRangeFragment extends MenuConfirmFragment implements ConfigZeroRangeContract.View {

    /**
     * Bundle key for the raw text of the zero range field.
     */
    private static final String ZERO_RANGE_TEXT = "ZERO_RANGE_TEXT";
    /**
     * Bundle key that holds the GEE switch state, not the field's enabled state.
     */
    private static final String ZERO_RANGE_ENABLED = "ZERO_RANGE_ENABLED";

    /**
     * Proxy over the configuration that is current in onCreate; the presenter edits the
     * configuration through it.
     */
    private BaseConfigurationProxy ballisticConfigurationProxy;
    private BaseApplicationController applicationController;
    private ProgressViewHelper progressViewHelper;
    private WebContentActivityContract webContentActivity;
    private ConfigZeroRangeContract.Presenter presenter;
    private BaseMeasurementSystemProxyFactoryImpl measurementSystemProxyFactory;
    private ConfigurationObserverRegistry configurationObserverRegistry;
    private Switch geeValue;
    private BasePersistenceModule persistenceModule;
    private DecimalListItemLayout vwZeroRange;
    private TextView tvResult;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Dependencies come from the parent fragment, not the activity; a parent lacking this
        // interface fails at attach time.
        if (!(getParentFragment() instanceof ApplicationControllerProvider)) {
            throw new RuntimeException(activity.toString() + " must implement ApplicationControllerProvider");
        }
        this.applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();

        if (!(getParentFragment() instanceof WebContentActivityContract)) {
            throw new RuntimeException(activity.toString() + " must implement WebContentActivityContract");
        }
        this.webContentActivity = (WebContentActivityContract) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applicationController was set in onAttach, which runs before onCreate.
        persistenceModule = applicationController.getPersistenceModule();
        configurationObserverRegistry = applicationController.getConfigurationObserverRegistry();
        // The cast requires the controller to return a BaseMeasurementSystemProxyFactoryImpl, or a
        // ClassCastException is thrown.
        measurementSystemProxyFactory = (BaseMeasurementSystemProxyFactoryImpl) applicationController.getMeasurementSystemProxyFactory();
        BaseConfiguration currentConfiguration = persistenceModule.getConfigurationRepository().getCurrentConfiguration();
        ballisticConfigurationProxy = measurementSystemProxyFactory.createProxy(currentConfiguration);

    }

    @Override
    public void onMenuConfirmClicked() {
        presenter.onMenuConfirmClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_config_zero_range, container, false);
        // The progress overlay is added into the inflated root, so the layout root must be a
        // ViewGroup.
        progressViewHelper = new ProgressViewHelper((ViewGroup) view, inflater, R.layout.fragment_progress_dialog);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vwZeroRange = view.findViewById(R.id.vwZeroRange);
        View vwGEE = view.findViewById(R.id.vwGEE);
        tvResult = view.findViewById(R.id.tvResult);
        // The parent is cast to OnBallisticConfigurationChangedListener without a check, so a
        // parent without it throws ClassCastException here.
        presenter = new ConfigZeroRangePresenter(this, (OnBallisticConfigurationChangedListener) getParentFragment(), applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory(), applicationController.getResourceProvider(), applicationController.getUserSettingsManager(), ballisticConfigurationProxy,
                persistenceModule.getConfigurationRepository(), configurationObserverRegistry, measurementSystemProxyFactory);
        TextView tvTitle = vwGEE.findViewById(R.id.tvTitle);
        ImageView icon = vwGEE.findViewById(R.id.icon);
        geeValue = vwGEE.findViewById(R.id.switchGEE);
        View divider = vwGEE.findViewById(R.id.divider);
        // The divider of the GEE row is hidden on this screen.
        divider.setVisibility(View.GONE);
        vwZeroRange.setTitle(applicationController.getResourceProvider().getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_ZERO_RANGE_LABEL));
        // The checker reports validity through enableConfirmSymbol; only the zero range field is
        // registered with it.
        AllInputValidatorChecker allInputValidatorChecker = new AllInputValidatorChecker(this::enableConfirmSymbol);
        allInputValidatorChecker.add(vwZeroRange);

        // Title and icon of the GEE row may be absent from the layout, hence the null checks.
        if (tvTitle != null) {
            tvTitle.setText(applicationController.getResourceProvider().getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_ZERO_RANGE_GEE_LABEL));
        }
        if (icon != null) {
            icon.setOnClickListener(v -> presenter.onGEEInfoClicked());
        }
        // On recreation the saved text and switch state are restored directly, and the presenter
        // is not asked to reload from the configuration.
        if (savedInstanceState != null) {
            vwZeroRange.setValue(savedInstanceState.getString(ZERO_RANGE_TEXT));
            boolean zeroRangeIsEnabled = savedInstanceState.getBoolean(ZERO_RANGE_ENABLED, false);
            // The field is editable only while the switch is off. For example, a saved flag of
            // true leaves the field disabled.
            vwZeroRange.enableLayout(!zeroRangeIsEnabled);
            if (geeValue != null) {
                geeValue.setChecked(zeroRangeIsEnabled);
            }
        } else {
            presenter.initializeValues();
        }
        // The listener is attached after the switch is restored or initialized, so those
        // setChecked calls do not reach onGEEClicked.
        if (geeValue != null) {
            geeValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.onGEEClicked(isChecked);
                }
            });
        }
        // The validator is bound first, then units are shown, then an initial elevation
        // calculation may produce the hint.
        presenter.setInputValidator(vwZeroRange.getInputValidator());
        presenter.setUnits();
        presenter.calculateElevation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Raw text is saved even if not yet valid, so unconfirmed input survives recreation.
        outState.putString(ZERO_RANGE_TEXT, vwZeroRange.getValue());
        outState.putBoolean(ZERO_RANGE_ENABLED, geeValue != null && geeValue.isChecked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported to analytics on every resume, not only the first.
        applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.ZERO_RANGE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the presenter's task listeners stops finished background tasks from calling
        // into this destroyed view.
        progressViewHelper.hideProgressView();
        presenter.onDestroy();
    }

    /*
     * View methods
     */
    @Override
    public void showGEEInfo() {
        // Opens the web content activity class supplied by the parent, with a title and an HTML
        // string resource as extras.
        Intent showGEEInfo = new Intent(getActivity(), webContentActivity.getWebContentActivityClass());
        showGEEInfo.putExtra("ARGUMENT_ACTIVITY_TITLE", getString(R.string.GEE_INFO_TITLE));
        showGEEInfo.putExtra(WebContentActivityContract.FILE_CONTENT, getString(R.string.GEE_INFO_HTML));
        startActivity(showGEEInfo);
    }

    @Override
    public void showHintResult(String text) {
        if (tvResult != null) {
            tvResult.setVisibility(View.VISIBLE);
            // Text is parsed as HTML, so the presenter's hint template may carry markup.
            tvResult.setText(Html.fromHtml(text));
        }
    }

    @Override
    public void hideHintResult() {
        if (tvResult != null) {
            tvResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableZeroRange(boolean enable) {
        vwZeroRange.enableLayout(enable);
    }

    @Override
    public void setZeroRange(String value) {
        if (vwZeroRange != null) {
            vwZeroRange.setValue(value);
        }
    }

    @Override
    public void initializeValues(String value, String unit, boolean isActivated) {
        vwZeroRange.setValue(value);
        // checkGeeSwitch also sets the field's enabled state to the opposite of the switch.
        if (geeValue != null) {
            checkGeeSwitch(isActivated);
        }
    }

    @Override
    public void checkGeeSwitch(boolean geeActivated) {
        // Once the checked listener is attached, a change made here is also forwarded to
        // presenter.onGEEClicked.
        geeValue.setChecked(geeActivated);
        vwZeroRange.enableLayout(!geeActivated);
    }

    @Override
    public void showUnits(String unit) {
        vwZeroRange.setUnit(unit);
    }

    @Override
    public void showLoadingIndicator() {
        if (progressViewHelper != null) {
            progressViewHelper.showProgressView();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressViewHelper != null) {
            progressViewHelper.hideProgressView();
        }
    }

    @Override
    public void showErrorDialog( int resourceKeyText, int resourceKeyTitle ) {
        // The positive button has no listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        dialog.setPositiveButton( R.string.menu_confirm, null );
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_dialog_error, null);
        TextView geeErrorMessage = dialogView.findViewById(R.id.errorText);
        geeErrorMessage.setText( resourceKeyText );
        dialog.setView(dialogView);
        dialog.setTitle( resourceKeyTitle );
        AlertDialog alertDialog = dialog.create();
        // Touching outside does not dismiss it; the button or the back key is needed.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
