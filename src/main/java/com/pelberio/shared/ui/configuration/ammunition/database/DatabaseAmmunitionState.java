/*
 * Holds the immutable state of the database-ammunition choice: an optional selection, plus the
 * proxy factory and resource provider needed to build one. It starts from initial with nothing
 * selected. Each updateSource call reads the configuration's database ammunition and returns a new
 * instance. The first call that finds an ammunition creates a SelectedDatabaseAmmunitionState;
 * later calls build on the existing one. Confirmation is allowed only while that selection reports
 * itself valid.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class DatabaseAmmunitionState {

    /**
     * Empty until a configuration that carries a database ammunition has been applied;
     * DatabaseAmmunitionViewItem reads it directly.
     */
    public final Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ResourceProvider resourceProvider;

    /**
     * Starts with no selection, so confirmation stays disabled until updateSource supplies an
     * ammunition.
     */
    public static DatabaseAmmunitionState initial(
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            ResourceProvider resourceProvider
    ) {
        return new DatabaseAmmunitionState(
                Optional.empty(),
                measurementSystemProxyFactory,
                resourceProvider
        );
    }

    private DatabaseAmmunitionState(
            Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState,
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            ResourceProvider resourceProvider
    ) {
        this.selectedDatabaseAmmunitionState = selectedDatabaseAmmunitionState;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns false when nothing is selected; otherwise delegates to the selection's isValid,
     * which also needs the configuration and ammunition proxies to be present.
     */
    public boolean isConfirmationEnabled() {
        return selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isValid)
                .getOrDefault(false);
    }

    /**
     * Never changes this instance; the caller must keep the returned state.
     */
    public DatabaseAmmunitionState updateSource(ConfigurationProxy<BaseConfiguration> configurationProxy) {
        return updateSelectedAmmunition(configurationProxy);
    }

    private DatabaseAmmunitionState updateSelectedAmmunition(
            ConfigurationProxy<BaseConfiguration> configurationProxy
    ) {
        // Each call reads the database ammunition again from the new configuration rather than
        // from the current selection.
        Optional<ConfigurableDatabaseAmmunition> configurableDatabaseAmmunition =
                configurationProxy.getConfiguration().getConfigurableDatabaseAmmunition();
        Optional<SelectedDatabaseAmmunitionState> newSelectedAmmunitionState =
                selectedDatabaseAmmunitionState;

        // Without a database ammunition in the configuration the current selection is kept unchanged
        if (configurableDatabaseAmmunition.hasValue()) {
            // The first update builds a fresh selection so there are input states to update. Later
            // updates start from the existing selection, so its current input states are the base
            // for the new values.
            newSelectedAmmunitionState = (!selectedDatabaseAmmunitionState.hasValue()
                    ? Optional.from(
                    SelectedDatabaseAmmunitionState.initial(measurementSystemProxyFactory, resourceProvider)
            )
                    : Optional.from(selectedDatabaseAmmunitionState.get())
            ).map(selectedAmmunition -> selectedAmmunition.updateSource(
                    configurationProxy,
                    configurableDatabaseAmmunition.get())
            );
        }

        // A new instance is returned even when the selection was left unchanged.
        return new DatabaseAmmunitionState(
                newSelectedAmmunitionState,
                measurementSystemProxyFactory,
                resourceProvider
        );
    }
}
