/*
 * Abstract base for configuration-summary presenters that builds label/value rows from the
 * repository's current configuration. The rows are: sight height with unit, an optional zero-range
 * distance, and, when ammunition is selected, its manufacturer, caliber and bullet. Subclasses
 * pass in the list and the zero-range proxy and decide what to do with the result. Missing text is
 * replaced by a placeholder string via checkEmptyName.
 */
package com.pelberio.shared.ui.configuration.summary;

import android.text.TextUtils;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Sharing whole fragments and presenters/view models is discouraged and should be replaced by sharing simple ui components")
public abstract class BaseConfigurationSummaryPresenter implements ConfigurationSummaryContract.Presenter {

	protected final ConfigurationSummaryContract.View view;
	protected ResourceProvider resourceProvider;
	private ConfigurationRepository configurationRepository;
	private BaseMeasurementSystemProxyFactory factory;

	public BaseConfigurationSummaryPresenter(ConfigurationSummaryContract.View view,
									 ConfigurationRepository configurationRepository,
									 ResourceProvider resourceProvider,
									 BaseMeasurementSystemProxyFactory proxyFactory) {
		this.view = view;
		this.configurationRepository = configurationRepository;
		this.resourceProvider = resourceProvider;
		factory = proxyFactory;
	}

	/**
	 * Appends to the given list and returns that same list, so callers may pre-fill it. If the
	 * factory returns no configuration proxy, the list comes back unchanged. Otherwise rows are
	 * added in this order: sight height, zero range, manufacturer, caliber, bullet.
	 */
	protected List<SimpleKeyValueItem> addBaseConfigurationItems(ArrayList<SimpleKeyValueItem> items, ZeroRangeProxy zeroRangeProxy) {
		BaseConfigurationProxy configurationProxy = factory.createProxy(configurationRepository.getCurrentConfiguration());
		if (configurationProxy != null) {
			RifleScopeMountProxy rifleScopeMountProxy = factory.createProxy(configurationProxy.getConfiguration().getRifleScopeMount());

			// The value and unit are joined with a space, so this string always contains at least
			// one character and checkEmptyName returns it unchanged.
			String scopeHeightValue = rifleScopeMountProxy.getSightHeight().getStringValue() + " " + rifleScopeMountProxy.getSightHeight().getUnit();
			SimpleKeyValueItem testItem = new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_SIGHT_HEIGHT), checkEmptyName(scopeHeightValue));
			items.add(testItem);

			// A zero-range row is added only when the caller supplies a proxy.
			if (zeroRangeProxy != null) {
				String zeroRangeValue = zeroRangeProxy.getDistance().getStringValue() + " " + zeroRangeProxy.getDistance().getUnit();
				SimpleKeyValueItem zeroRangeItem = new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_DISTANCE), checkEmptyName(zeroRangeValue));
				items.add(zeroRangeItem);
			}

			BaseAmmunition ammunition = configurationProxy.getConfiguration().getSelectedAmmunition();
			// Without a selected ammunition, none of the three ammunition rows are added.
			if (ammunition != null) {
				SimpleKeyValueItem ammunitionITem = new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_MANUFACTURER), checkEmptyName(ammunition.getManufacturerName()));
				items.add(ammunitionITem);

				SimpleKeyValueItem caliberItem = new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_CALIBER), checkEmptyName(ammunition.getCaliber()));
				items.add(caliberItem);

				SimpleKeyValueItem bulletItem = new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_BULLET), getBulletString(ammunition));
				items.add(bulletItem);
			}
		}
		return items;
	}

	/**
	 * Joins the bullet name and weight with a spaced middle dot, e.g. name "Match" and weight
	 * "10.0" with unit "g" give "Match · 10.0 g".
	 */
	protected String getBulletString(BaseAmmunition ammunition) {
		List<String> bulletInfo = new ArrayList<>();
		String bulletName = checkEmptyName(ammunition.getName());
		if (bulletName != null && !bulletName.equals("")) {
			bulletInfo.add(bulletName);
			AmmunitionProxy ammunitionProxy = factory.createProxy(ammunition);
			// The weight is appended only when the factory yields a proxy; otherwise the name is
			// shown alone.
			if (ammunitionProxy != null) {
				bulletInfo.add(ammunitionProxy.getBulletWeight().getStringValue() + " " + ammunitionProxy.getBulletWeight().getUnit());
			}
			return TextUtils.join(" \u00B7 ", bulletInfo);
		} else {
			return resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER);
		}
	}

	/**
	 * Only null and the empty string count as missing; whitespace-only names are returned as they
	 * are.
	 */
	protected String checkEmptyName(String name) {
		if (name == null || name.equals("")) {
			return resourceProvider.getString(R.string.RESULT_CONFIGURATION_EMPTY_PLACEHOLDER);
		} else {
			return name;
		}
	}
}
