/*
 * The four external conditions a host can list as supported on the screen.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public enum ExternalConditionType {
    AIR_PRESSURE,
    HUMIDITY,
    SEA_LEVEL,
    TEMPERATURE
}
