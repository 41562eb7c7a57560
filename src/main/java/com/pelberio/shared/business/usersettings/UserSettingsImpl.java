/*
 * In-memory settings record implementing BaseUserSettings, built by
 * SharedPrefsUserSettingsManager.load. Region and language text and the device record type are
 * fixed at construction. Measurement system, analytics, the tutorial flag, the database record
 * type and both release dates can be changed through setters. showTutorial is not a constructor
 * argument and stays false until setShowTutorial is called.
 */
package com.pelberio.shared.business.usersettings;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.Date;
import java.util.Locale;

public class UserSettingsImpl implements BaseUserSettings {

    /**
     * Localized display name of the locale's country, not its ISO code; empty when the locale has
     * no country.
     */
    private final String region;

    /**
     * Localized display name of the language, for example "English" under an English default
     * locale.
     */
    private final String lang;

    private MeasurementSystem measurementSystem;

    private boolean analyticsEnabled;

    /**
     * Defaults to false; load sets it right after construction.
     */
    private boolean showTutorial;

    /**
     * Record type implied by the device locale; it can differ from the one stored for the
     * database.
     */
    private final DataRecordType deviceDataRecordType;

    /**
     * Record type of the installed data, and the only record type with a setter.
     */
    private DataRecordType dataRecordTypeOfDatabase;

    /**
     * Both release dates may be null, meaning no date has been stored yet.
     */
    private Date releaseDateAmmunitions;

    private Date releaseDateRifleScopes;

    public UserSettingsImpl(Locale locale, MeasurementSystem measurementSystem, boolean analyticsEnabled, DataRecordType deviceDataRecordType, DataRecordType dataRecordTypeOfDatabase, Date releaseDateAmmunitions, Date releaseDateRifleScopes) {
        this.region = locale.getDisplayCountry();
        this.lang = locale.getDisplayLanguage();
        this.measurementSystem = measurementSystem;
        this.analyticsEnabled = analyticsEnabled;
        this.deviceDataRecordType = deviceDataRecordType;
        this.dataRecordTypeOfDatabase = dataRecordTypeOfDatabase;
        this.releaseDateAmmunitions = releaseDateAmmunitions;
        this.releaseDateRifleScopes = releaseDateRifleScopes;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getLanguage() {
        return lang;
    }

    @Override
    public MeasurementSystem getMeasurementSystem() {
        return measurementSystem;
    }

    @Override
    public void setMeasurementSystem(MeasurementSystem measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Override
    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public boolean getShowTutorial() {
        return showTutorial;
    }

    @Override
    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }

    @Override
    public DataRecordType getDeviceDataRecordType() {
        return deviceDataRecordType;
    }

    @Override
    public DataRecordType getCurrentDatabaseDataRecordType() {
        return dataRecordTypeOfDatabase;
    }

    @Override
    public void setCurrentDatabaseDataRecordType(DataRecordType dataRecordTypeOfDatabase) {
        this.dataRecordTypeOfDatabase = dataRecordTypeOfDatabase;
    }

    @Override
    public Date getCurrentReleaseDateOfAmmunitions() {
        return releaseDateAmmunitions;
    }

    @Override
    public Date getCurrentReleaseDateOfRifleScopes() {
        return releaseDateRifleScopes;
    }

    @Override
    public void setCurrentReleaseDateOfAmmunitions(Date releaseDateAmmunitions) {
        this.releaseDateAmmunitions = releaseDateAmmunitions;
    }

    @Override
    public void setCurrentReleaseDateOfRifleScopes(Date releaseDateRifleScopes) {
        this.releaseDateRifleScopes = releaseDateRifleScopes;
    }
}
