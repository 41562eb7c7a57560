/*
 * Holds a device information reply: the last sync dates for configuration and ballistic data, and
 * whether the device is on factory settings. It starts with status UNKNOWN so that a result reads
 * as unknown until one is set. toString adds its own fields to the status line from
 * OperationResponse.
 */
package com.pelberio.drsconfigurator.business.drs.result;

import com.pelberio.drsconfigurator.business.drs.OperationStatusCode;

import java.util.Date;

public class DrsInformationResponse extends OperationResponse {

    /**
     * Both dates stay null until they are set, and toString then prints them as "null".
     */
    private Date lastSyncDateConfiguration;
    private Date lastSyncDateBallisticData;
    /**
     * Defaults to true, so a response that is never filled in reports factory settings.
     */
    private boolean isFactorySetting = true;

    public DrsInformationResponse() {
        super(OperationStatusCode.UNKNOWN);
    }

    public Date getLastSyncDateConfiguration() {
        return lastSyncDateConfiguration;
    }

    public void setLastSyncDateConfiguration(Date lastSyncDateConfiguration) {
        this.lastSyncDateConfiguration = lastSyncDateConfiguration;
    }

    public Date getLastSyncDateBallisticData() {
        return lastSyncDateBallisticData;
    }

    public void setLastSyncDateBallisticData(Date lastSyncDateBallisticData) {
        this.lastSyncDateBallisticData = lastSyncDateBallisticData;
    }

    public boolean isFactorySetting() {
        return isFactorySetting;
    }

    public void setFactorySetting(boolean factorySetting) {
        isFactorySetting = factorySetting;
    }

    @Override
    public String toString() {
        // Builds on the parent's text, one newline-terminated line per field. With a null status,
        // the parent falls back to Object.toString, which has no trailing newline.
        String representation = super.toString();
        representation += String.format("LastSyncDateConfiguration: %s\n", lastSyncDateConfiguration);
        representation += String.format("LastSyncDateBallisticData: %s\n", lastSyncDateBallisticData);
        representation += String.format("IsFactorySetting: %s\n", isFactorySetting);
        return representation;
    }
}
