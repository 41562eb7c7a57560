/*
 * Keeps the saved state of two ammunition-configuration presenters, database and handload, across
 * Android instance-state saves, and tracks which of the two is shown. When the view switches, the
 * presenter being hidden is snapshotted into a cached Bundle. On save, only the visible presenter
 * is snapshotted again, and both cached Bundles plus the type's int value go into the outgoing
 * Bundle. Restore reads them back and hands each Bundle to its own presenter.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import android.os.Bundle;

import com.pelberio.shared.ui.configuration.ammunition.database.ConfigAmmunitionDatabaseContract;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadContract;

public class ConfigAmmunitionSaveInstanceState {

    private static final String EXTRA_PRESENTER_DATABASE = "EXTRA_PRESENTER_DATABASE";
    private static final String EXTRA_PRESENTER_HANDLOAD = "EXTRA_PRESENTER_HANDLOAD";
    private static final String EXTRA_CONFIG_AMMUNITION_TYPE = "EXTRA_CONFIG_AMMUNITION_TYPE";

    private Bundle databaseSaveInstanceState;
    private Bundle handloadeSaveInstanceState;

    private ConfigAmmunitionDatabaseContract.Presenter databasePresenter;
    private ConfigAmmunitionHandloadContract.Presenter handloadPresenter;

    /**
     * Defaults to Database, so a save before any restore or switch snapshots the database
     * presenter.
     */
    private ConfigAmmunitionType configAmmunitionType = ConfigAmmunitionType.Database;

    public ConfigAmmunitionSaveInstanceState(ConfigAmmunitionDatabaseContract.Presenter databasePresenter, ConfigAmmunitionHandloadContract.Presenter handloadPresenter) {
        this.databasePresenter = databasePresenter;
        this.handloadPresenter = handloadPresenter;
    }

    public void restoreSaveInstanceState(Bundle savedInstanceState) {
        // Expects a non-null Bundle; if the key is absent, getInt yields 0.
        configAmmunitionType = ConfigAmmunitionType.getAmmunitionType(savedInstanceState.getInt(EXTRA_CONFIG_AMMUNITION_TYPE));

        databaseSaveInstanceState = savedInstanceState.getBundle(EXTRA_PRESENTER_DATABASE);
        handloadeSaveInstanceState = savedInstanceState.getBundle(EXTRA_PRESENTER_HANDLOAD);

        // Either Bundle can be null if that presenter was never snapshotted before the last save,
        // and it is passed on as is.
        databasePresenter.onRestoreSaveInstanceState(databaseSaveInstanceState);
        handloadPresenter.onRestoreSaveInstanceState(handloadeSaveInstanceState);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The hidden presenter keeps the Bundle cached when it was hidden.
        if (configAmmunitionType == ConfigAmmunitionType.Database){
            saveDatabase();
        } else{
            saveHandload();
        }

        savedInstanceState.putInt(EXTRA_CONFIG_AMMUNITION_TYPE, configAmmunitionType.getValue());
        savedInstanceState.putBundle(EXTRA_PRESENTER_DATABASE, this.databaseSaveInstanceState);
        savedInstanceState.putBundle(EXTRA_PRESENTER_HANDLOAD, this.handloadeSaveInstanceState);
    }

    public void handloadIsShown() {
        // The database state is captured before the type flips, while it is still the outgoing
        // view.
        saveDatabase();
        this.configAmmunitionType = ConfigAmmunitionType.Handload;
    }

    public void databaseIsShown() {
        saveHandload();
        this.configAmmunitionType = ConfigAmmunitionType.Database;
    }

    private void saveDatabase() {
        this.databaseSaveInstanceState = this.databasePresenter.onSaveInstanceState();
    }

    private void saveHandload() {
        this.handloadeSaveInstanceState = this.handloadPresenter.onSaveInstanceState();
    }

    public ConfigAmmunitionType getConfigAmmunitionType() {
        return configAmmunitionType;
    }
}
