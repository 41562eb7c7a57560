/*
 * Defines both sides of the external-conditions screen. The presenter pushes formatted values,
 * units, the supported condition types and recalculated sea level or air pressure to the view, and
 * the view hands the presenter the input validators of its fields.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

import com.pelberio.shared.ui.base.menu.ConfirmPresenter;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ConfigConditionsContract {

    interface View {
        /**
         * The four strings always come in this order: sea level, air pressure, air humidity,
         * temperature.
         */
        void initializeValues(String seaLevel, String airPressure, String airHumidity, String temperature);

        void showExternalConditionTypes(List<ExternalConditionType> externalConditionTypeTypes);

        void setCalculatedSeaLevel(String seaLevel);

        void setCalculatedAirPressure(String airPressure);

        void showUnits(String seaLevel, String airPressure, String airHumidity, String temperature);
    }

    interface Presenter extends ConfirmPresenter {
        void initializeValues();

        void setUnits();

        /**
         * The type argument is one of the presenter's key constants and selects which stored value
         * the validator is bound to.
         */
        void setInputValidator(MeasurementInputValidator measurementInputValidator, final String type);

        void setSeaLevelInputValidator(MeasurementInputValidator validator);

        void setAirPressureInputValidator(MeasurementInputValidator validator);
    }

}
