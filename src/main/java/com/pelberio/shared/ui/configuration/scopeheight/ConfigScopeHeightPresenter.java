/*
 * Edits the sight height of the current configuration's rifle scope mount. It wraps the mount in a
 * measurement proxy, gives the view the proxy's string value and unit, and on each validated input
 * writes the value back into the configuration and notifies the ballistic-change listener with the
 * SCOPE_HEIGHT key. The validator stays bound to the sight-height object of whichever proxy is
 * current when setInputValidator runs, while the listener reads the proxy field on every update,
 * so initializeValues should come before setInputValidator.
 */
package com.pelberio.shared.ui.configuration.scopeheight;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.menu.ConfigurationConfirmPresenter;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.input.MeasurementInputValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigScopeHeightPresenter extends ConfigurationConfirmPresenter implements ConfigScopeHeightContract.Presenter {

	private BaseMeasurementSystemProxyFactory proxyFactory;
	private ConfigScopeHeightContract.View view;
	/**
	 * Replaced by initializeValues; the input listener reads this field at call time, not at bind
	 * time.
	 */
	private RifleScopeMountProxy proxy;
	private ResourceProvider resourceProvider;
	private BaseConfigurationProxy configurationProxy;

	private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;

	public ConfigScopeHeightPresenter(ConfigScopeHeightContract.View view,
									  ConfigurationRepository configurationRepository,
									  BaseMeasurementSystemProxyFactory proxyFactory,
									  ConfigurationObserverRegistry configurationObserverRegistry,
									  BaseConfigurationProxy configurationProxy,
									  ResourceProvider resourceProvider,
									  OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener) {

		super(configurationProxy, configurationRepository, configurationObserverRegistry);
		this.proxyFactory = proxyFactory;
		this.view = view;
		this.onBallisticConfigurationChangedListener = onBallisticConfigurationChangedListener;
		this.resourceProvider = resourceProvider;
		this.configurationProxy = configurationProxy;
		// Built here as well so setUnit and setInputValidator have a proxy even when they run
		// before initializeValues.
		this.proxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getRifleScopeMount());
	}

	@Override
	public void initializeValues() {
		// Rebuilt from the configuration on each call, so the view shows the mount currently
		// stored in the configuration rather than the one captured at construction.
		this.proxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getRifleScopeMount());

		this.view.initializeValues(this.proxy.getSightHeight().getStringValue());
	}

	@Override
	public void setUnit() {
		this.view.showUnit(this.proxy.getSightHeight().getUnit());
	}

	@Override
	public void setInputValidator(MeasurementInputValidator measurementInputValidator) {
		MeasurementInputValidator.InputListener listener = new MeasurementInputValidator.InputListener() {
			@Override
			public void onValueUpdated(String value) {
				// The text is parsed by the sight-height measurement; the mount is then stored
				// into the configuration so the listener below receives the edited value.
				proxy.getSightHeight().setStringValue(value);
				configurationProxy.getConfiguration().setRifleScopeMount(proxy.getRifleScopeMount());

				onBallisticConfigurationChangedListener.ballisticConfigurationChanged(
						configurationProxy.getConfiguration(), BaseConfigurationObserverKey.SCOPE_HEIGHT);
			}
		};

		// The validator works directly on the sight-height measurement of the current proxy and
		// calls the listener after each accepted value.
		measurementInputValidator.bind(proxy.getSightHeight(), resourceProvider, listener);
	}

	@Override
	public void onMenuConfirmClicked() {
		// Confirmation is handled by the base presenter, tagged with the same key used for change
		// notifications.
		super.onMenuConfirmClicked(BaseConfigurationObserverKey.SCOPE_HEIGHT);
	}
}
