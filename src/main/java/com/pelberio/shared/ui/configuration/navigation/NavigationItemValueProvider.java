/*
 * Derives the text a navigation row shows from a configuration and reports whether that value
 * counts as valid for the row.
 */
package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.models.configuration.BaseConfiguration;

@SuppressWarnings("rawtypes")
@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public interface NavigationItemValueProvider<ConfigType extends BaseConfiguration> {

    String getValue(ConfigType configuration);

    boolean isValueValid(ConfigType configuration);
}
