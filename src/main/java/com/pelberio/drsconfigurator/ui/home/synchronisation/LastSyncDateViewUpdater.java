package com.pelberio.drsconfigurator.ui.home.synchronisation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.drsconfigurator.business.rifleScope.DigitalRifleScope;
import com.pelberio.drsconfigurator.domain.configuration.DeviceConfigurationState;

import java.util.Date;

/**
 * Shows the last change and the last synchronisation; the data counts as synchronised when nothing was changed since
 * the last synchronisation.
 */
public class LastSyncDateViewUpdater {

    private final SynchronisationContract.View view;

    public LastSyncDateViewUpdater(@NonNull SynchronisationContract.View view) {
        this.view = view;
    }

    public void updateView(@Nullable Date lastSyncDate, @Nullable DigitalRifleScope digitalRifleScope,
                           @NonNull DeviceConfigurationState configuration) {
        view.showLastChangeDate(configuration.getModified());
        view.showLastSyncDate(lastSyncDate);

        // the scope keeps its last synchronisation in whole seconds
        view.showSynchronised(lastSyncDate != null && configuration.getModified().getTime() / 1000 <= lastSyncDate.getTime() / 1000);
    }
}
