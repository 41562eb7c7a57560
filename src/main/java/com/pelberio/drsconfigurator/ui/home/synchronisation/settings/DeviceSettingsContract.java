/*
 * Declares the settings screen's view, which displays a settings object, and its presenter, which
 * takes lifecycle calls and one change callback for each editable setting.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings;

import androidx.annotation.NonNull;

import com.pelberio.drsconfigurator.models.configuration.settings.DeviceSettings;
import com.pelberio.drsconfigurator.models.configuration.settings.DisplayDuration;
import com.pelberio.drsconfigurator.models.configuration.settings.KnockDownPower;
import com.pelberio.drsconfigurator.models.configuration.settings.PointWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.StrokeWidth;
import com.pelberio.drsconfigurator.models.configuration.settings.WindForce;

public interface DeviceSettingsContract {

    /**
     * show receives the settings of the current configuration whenever the presenter refreshes.
     */
    interface View {
        void show(@NonNull DeviceSettings settings);
    }

    interface Presenter {

        /**
         * The view lifecycle calls start and end observer registration. onResume and
         * onSettingsChanged reload the displayed settings, and each on...Changed call writes one
         * value.
         */
        void onViewCreated();

        void onResume();

        void onDestroyView();

        void onSettingsChanged();

        void onKnockDownPowerChanged(KnockDownPower knockDownPower);

        void onWindForceChanged(WindForce windForce);

        void onDisplayDurationChanged(DisplayDuration displayDuration);

        void onPointWidthChanged(PointWidth pointWidth);

        void onStrokeWidthChanged(StrokeWidth strokeWidth);
    }
}
