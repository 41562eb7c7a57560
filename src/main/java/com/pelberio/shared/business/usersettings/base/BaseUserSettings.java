/*
 * Defines what a user-settings object exposes. Language, region and the device data record type
 * can only be read. The measurement system, the ammunition and rifle scope release dates, the
 * database data record type, and the tutorial and analytics flags can also be set.
 */
package com.pelberio.shared.business.usersettings.base;

import androidx.annotation.NonNull;

import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.Date;

public interface BaseUserSettings
{
   String getLanguage();
   String getRegion();
   MeasurementSystem getMeasurementSystem();
   void setMeasurementSystem(@NonNull MeasurementSystem measurementSystem);
   void setCurrentReleaseDateOfAmmunitions(@NonNull Date releaseDate);
   Date getCurrentReleaseDateOfAmmunitions();
   void setCurrentReleaseDateOfRifleScopes(@NonNull Date releaseDate);
   Date getCurrentReleaseDateOfRifleScopes();
   DataRecordType getDeviceDataRecordType();
   DataRecordType getCurrentDatabaseDataRecordType();
   void setCurrentDatabaseDataRecordType(@NonNull DataRecordType dataRecordType);
   boolean getShowTutorial();
   void setShowTutorial(boolean showTutorial);
   boolean isAnalyticsEnabled();
   void setAnalyticsEnabled(boolean analyticsEnabled);
}
