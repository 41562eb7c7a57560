/*
 * Contract for the scope height screen: the view shows a height string and unit label, and the
 * presenter handles initialization, validator injection, unit display and confirm clicks.
 */
package com.pelberio.shared.ui.configuration.scopeheight;

import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ConfigScopeHeightContract {

	interface View {

		String SCOPE_HEIGHT = "SCOPE_HEIGHT";

		void initializeValues(String scopeHeight);

		void showUnit(String unit);
	}

	interface Presenter extends ConfirmPresenter {

		void initializeValues();

		void setInputValidator(MeasurementInputValidator measurementInputValidator);

		void setUnit();
	}
}
