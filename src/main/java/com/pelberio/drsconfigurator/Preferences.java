package com.pelberio.drsconfigurator;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;

import java.util.Arrays;
import java.util.List;

public class Preferences extends BasePreferences {

    /**
     * External conditions the digital rifle scope takes into account (it is sent sea level, temperature and humidity).
     */
    public static final List<ExternalConditionType> EXTERNAL_CONDITION_TYPES = Arrays.asList(
            ExternalConditionType.HUMIDITY,
            ExternalConditionType.SEA_LEVEL,
            ExternalConditionType.TEMPERATURE);
}
