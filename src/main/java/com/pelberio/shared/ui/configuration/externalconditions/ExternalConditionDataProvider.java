/*
 * Lets the host name which external conditions the screen shows; types it does not list are
 * hidden.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

import java.util.List;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public interface ExternalConditionDataProvider {
    List<ExternalConditionType> getSupportedExternalConditionTypes();
}
