/*
 * Hosts one decimal input for scope height on a confirm-menu screen and wires it to a presenter
 * built from the parent fragment's application controller. onAttach must obtain the controller
 * before onCreate uses it to gather the repository, proxy factory, observer registry and resource
 * provider for the presenter. Once the view exists, the input's validator is handed to the
 * presenter and its validity toggles the confirm symbol. The value then comes from saved state or
 * from the presenter, and the unit always comes from the presenter. Confirm clicks are forwarded
 * to the presenter.
 */
package com.pelberio.shared.ui.configuration.scopeheight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.custom.listitem.AllInputValidatorChecker;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.menu.MenuConfirmFragment;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigScopeHeightFragment extends MenuConfirmFragment implements ConfigScopeHeightContract.View {

	private ConfigScopeHeightContract.Presenter presenter;

	private static final String SCOPE_HEIGHT_TEXT = "SCOPE_HEIGHT_TEXT";

	DecimalListItemLayout vwScopeHeight;

	BaseApplicationController applicationController = null;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The controller comes from the parent fragment, not the activity; without such a parent
		// the fragment fails at attach time, because onCreate cannot work without the controller.
		if (getParentFragment() instanceof ApplicationControllerProvider) {
			applicationController = ((ApplicationControllerProvider) getParentFragment()).getApplicationController();
		} else {
			throw new RuntimeException(context.toString() + " must implement ApplicationControllerProvider");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
		ConfigurationObserverRegistry configurationObserverRegistry = applicationController.getConfigurationObserverRegistry();
		// The proxy is bound to whatever configuration is current when the fragment is created.
		BaseConfigurationProxy configurationProxy = applicationController.getMeasurementSystemProxyFactory().createProxy(
				persistenceModule.getConfigurationRepository().getCurrentConfiguration());

		// The parent fragment must also implement OnBallisticConfigurationChangedListener;
		// onAttach does not check this, so otherwise the cast below throws ClassCastException.
		presenter = new ConfigScopeHeightPresenter(
				this,
				persistenceModule.getConfigurationRepository(),
				applicationController.getMeasurementSystemProxyFactory(),
				configurationObserverRegistry,
				configurationProxy,
				applicationController.getResourceProvider(),
				(OnBallisticConfigurationChangedListener) getParentFragment()
		);
	}

	@Override
	public void onMenuConfirmClicked() {
		presenter.onMenuConfirmClicked();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_calibration_sight_height, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		vwScopeHeight = view.findViewById(R.id.vwScopeHeight);
		vwScopeHeight.setTitle(getString(R.string.PRODUCT_CONFIGURATION_TITLE_SIGHT_HEIGHT));
		// Enables the confirm symbol only while every registered input is valid.
		AllInputValidatorChecker allInputValidatorChecker = new AllInputValidatorChecker(new AllInputValidatorChecker.Listener() {
			@Override
			public void onValidStateChanged(boolean validState) {
				enableConfirmSymbol(validState);
			}
		});
		allInputValidatorChecker.add(vwScopeHeight);
		presenter.setInputValidator(vwScopeHeight.getInputValidator());

		// After recreation, the raw typed text is restored even if it is invalid, so unconfirmed
		// edits survive instead of being replaced by the stored value.
		if (savedInstanceState != null) {
			vwScopeHeight.setValue(savedInstanceState.getString(SCOPE_HEIGHT_TEXT));
		} else {
			presenter.initializeValues();
		}
		// Runs on both paths because saved state holds only the text, not the unit.
		presenter.setUnit();
	}

	@Override
	public void onResume() {
		super.onResume();
		applicationController.getAnalyticsManager().trackScreenName(getActivity(), BaseScreenName.SIGHT_HEIGHT);
	}

	@Override
	public void initializeValues(String scopeHeight) {
		vwScopeHeight.setValue(scopeHeight);
	}

	@Override
	public void showUnit(String unit) {
		vwScopeHeight.setUnit(unit);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SCOPE_HEIGHT_TEXT, vwScopeHeight.getValue());
	}
}
