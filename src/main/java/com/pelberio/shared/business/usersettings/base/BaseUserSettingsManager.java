/*
 * Loads and saves one settings type bounded by BaseUserSettings. Load is marked never to return
 * null, and implementers also act as a measurement system provider.
 */
package com.pelberio.shared.business.usersettings.base;

import androidx.annotation.NonNull;

import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;

public interface BaseUserSettingsManager<SettingsType extends BaseUserSettings> extends MeasurementSystemProvider
{
   @NonNull
   SettingsType load();

   boolean save(SettingsType userSettings);
}
