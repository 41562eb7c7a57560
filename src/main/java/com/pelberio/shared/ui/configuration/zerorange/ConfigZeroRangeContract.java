/*
 * Declares the two sides of the zero-range configuration screen. The presenter takes user actions,
 * such as toggling the GEE switch, and starts calculations. The view only shows values, units,
 * hints, a loading indicator and error dialogs.
 */
package com.pelberio.shared.ui.configuration.zerorange;

import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ConfigZeroRangeContract {

    interface Presenter extends ConfirmPresenter {

        /**
         * isActivated is the new checked state of the GEE switch.
         */
        void onGEEClicked(boolean isActivated);

        void onGEEInfoClicked();

        void initializeValues();

        void setUnits();

        void setInputValidator(MeasurementInputValidator measurementInputValidator);

        void calculateElevation();

        void onDestroy();

    }

    interface View {

        void showUnits(String unit);

        void initializeValues(String value, String unit, boolean isActivated);

        void checkGeeSwitch(boolean geeActivated);

        void showGEEInfo();

        void showHintResult(String text);

        void hideHintResult();

        void enableZeroRange(boolean enable);

        void setZeroRange(String value);

        void showLoadingIndicator();

        void hideLoadingIndicator();

        /**
         * Both arguments are string resource ids, not literal text.
         */
        void showErrorDialog( int resourceKeyText, int resourceKeyTitle );
    }

}
