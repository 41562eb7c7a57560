/*
 * Persists user settings in SharedPreferences and rebuilds them as a new UserSettingsImpl on each
 * load. load reads each stored key with a default and derives the device record type from the
 * current default locale. On first run, when no measurement system is stored, it picks one from
 * the locale and writes the full settings back. save puts every value into one editor and commits
 * synchronously, so it belongs off the main thread. getCurrentMeasurementSystem runs a full load
 * on each call, so on first use it also writes.
 */
package com.pelberio.shared.business.usersettings;

import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemKt;

import java.util.Date;
import java.util.Locale;

public class SharedPrefsUserSettingsManager implements UserSettingsManager {

    private static final String PREF_KEY_ANALYTICS_ENABLED = "analytics_enabled";
    private static final String PREF_KEY_MEASUREMENT_SYSTEM = "measurement_system";
    private static final String PREF_KEY_SHOW_TUTORIAL = "show_tutorial";
    private static final String PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE = "data_record_type_of_database";
    private static final String PREF_KEY_RELEASE_DATE_AMMUNITIONS = "release_date_ammunitions";
    private static final String PREF_KEY_RELEASE_DATE_RIFLE_SCOPES = "release_date_rifle_scopes";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsUserSettingsManager(SharedPreferences storage) {
        this.sharedPreferences = storage;
    }

    @Override
    public BaseUserSettings load() {
        boolean analyticsEnabled = sharedPreferences.getBoolean(PREF_KEY_ANALYTICS_ENABLED, false);
        boolean showTutorial = sharedPreferences.getBoolean(PREF_KEY_SHOW_TUTORIAL, true);
        final Locale locale = Locale.getDefault();
        // The valueOf(name()) round trip returns the same constant that getFromLocale gave.
        DataRecordType deviceDataRecordType = DataRecordType.valueOf(DataRecordType.getFromLocale(locale).name());
        // Defaults to SOA when nothing is stored; a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        DataRecordType dataRecordTypeOfDatabase = DataRecordType.valueOf(sharedPreferences.getString(PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE, DataRecordType.SOA.name()));
        // -1 marks "never saved"; any value of 0 or more becomes a Date, so 0 gives the epoch and
        // -1 gives null.
        final long releaseDateAmmunitionsLong = sharedPreferences.getLong(PREF_KEY_RELEASE_DATE_AMMUNITIONS, -1);
        final Date releaseDateAmmunitions = (releaseDateAmmunitionsLong >= 0 ? new Date(releaseDateAmmunitionsLong) : null);
        final long releaseDateRifleScopesLong = sharedPreferences.getLong(PREF_KEY_RELEASE_DATE_RIFLE_SCOPES, -1);
        final Date releaseDateRifleScopes = (releaseDateRifleScopesLong >= 0 ? new Date(releaseDateRifleScopesLong) : null);
        MeasurementSystem measurementSystem;
        BaseUserSettings settings;
        // The measurement-system key doubles as the first-run marker, because save always writes
        // it.
        if (sharedPreferences.contains(PREF_KEY_MEASUREMENT_SYSTEM)) {
            measurementSystem = MeasurementSystem.valueOf(sharedPreferences.getString(PREF_KEY_MEASUREMENT_SYSTEM, MeasurementSystem.METRIC.name()));
            settings = new UserSettingsImpl(locale, measurementSystem, analyticsEnabled, deviceDataRecordType, dataRecordTypeOfDatabase, releaseDateAmmunitions, releaseDateRifleScopes);
            settings.setShowTutorial(showTutorial);
        } else {
            // With no stored choice, the system is derived from the locale and all settings are
            // persisted at once, so later loads take the other branch.
            measurementSystem = MeasurementSystemKt.toMeasurementSystem(locale);
            settings = new UserSettingsImpl(locale, measurementSystem, analyticsEnabled, deviceDataRecordType, dataRecordTypeOfDatabase, releaseDateAmmunitions, releaseDateRifleScopes);
            settings.setShowTutorial(showTutorial);
            save(settings);
        }

        return settings;
    }

    @Override
    @WorkerThread
    public boolean save(final BaseUserSettings settings) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_KEY_MEASUREMENT_SYSTEM, settings.getMeasurementSystem().name());
        editor.putBoolean(PREF_KEY_ANALYTICS_ENABLED, settings.isAnalyticsEnabled());
        editor.putBoolean(PREF_KEY_SHOW_TUTORIAL, settings.getShowTutorial());
        editor.putString(PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE, settings.getCurrentDatabaseDataRecordType().name());
        // Null dates are skipped rather than removed, so a date stored earlier stays in place.
        if (settings.getCurrentReleaseDateOfAmmunitions() != null) {
            editor.putLong(PREF_KEY_RELEASE_DATE_AMMUNITIONS, settings.getCurrentReleaseDateOfAmmunitions().getTime());
        }
        if (settings.getCurrentReleaseDateOfRifleScopes() != null) {
            editor.putLong(PREF_KEY_RELEASE_DATE_RIFLE_SCOPES, settings.getCurrentReleaseDateOfRifleScopes().getTime());
        }
        // commit blocks until the write finishes and returns whether it succeeded, unlike apply.
        return editor.commit();
    }

    @Override
    @AnyThread
    public MeasurementSystem getCurrentMeasurementSystem() {
        // Goes through load, so on first run this call also saves.
        return load().getMeasurementSystem();
    }
}
