/*
 * Describes how one navigation row is set up: its view type, title, divider flag and target screen
 * type, together with a configuration object and a value provider typed on the same ConfigType.
 * Unlike NavigationItem it holds no text or validity fields, only the configuration and provider.
 * Values are taken once in the constructor and only read through getters.
 */
package com.pelberio.shared.ui.configuration.navigation.viewmodels;

import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.NavigationItemValueProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class NavigationItemConfiguration<ConfigType extends BaseConfiguration> {

    /**
     * The fields are not final, but nothing here assigns them after the constructor, so they keep
     * the values passed in.
     */
    private int type;
    private String title;
    private boolean showDivider;
    private BaseFragmentType fragmentType;
    private ConfigType configuration;
    /**
     * Typed on the same ConfigType as configuration, so the compiler rejects pairing a provider
     * with a configuration of another type.
     */
    private NavigationItemValueProvider<ConfigType> valueProvider;

    /**
     * No argument is checked, so nulls are stored and returned as given.
     */
    public NavigationItemConfiguration(int type,
                                       String title,
                                       boolean showDivider,
                                       BaseFragmentType fragmentType,
                                       ConfigType configuration,
                                       NavigationItemValueProvider<ConfigType> valueProvider) {
        this.type = type;
        this.title = title;
        this.showDivider = showDivider;
        this.fragmentType = fragmentType;
        this.configuration = configuration;
        this.valueProvider = valueProvider;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowDivider() {
        return showDivider;
    }

    public BaseFragmentType getFragmentType() {
        return fragmentType;
    }

    public ConfigType getConfiguration() {
        return configuration;
    }

    public NavigationItemValueProvider<ConfigType> getValueProvider() {
        return valueProvider;
    }
}
