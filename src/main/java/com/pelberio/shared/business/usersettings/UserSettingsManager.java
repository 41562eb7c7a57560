/*
 * Narrows BaseUserSettingsManager to BaseUserSettings and adds save, which reports success as a
 * boolean and is marked to run on a worker thread.
 */
package com.pelberio.shared.business.usersettings;

import androidx.annotation.WorkerThread;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;

public interface UserSettingsManager extends BaseUserSettingsManager<BaseUserSettings> {
    @WorkerThread
    boolean save(BaseUserSettings userSettings);
}
