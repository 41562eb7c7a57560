/*
 * A fixed set of analytics screen names. The private constructor means the seven constants here
 * are the only instances, and each passes its label to BaseScreenName.
 */
package com.pelberio.drsconfigurator.business.google.analytics.dataobjects;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;

public class ScreenName extends BaseScreenName {

    public static final ScreenName CONDITIONS_INFO = new ScreenName("ConditionsInfo");
    public static final ScreenName CONNECT = new ScreenName("Connect");
    public static final ScreenName DISCOVERY = new ScreenName("Discovery");
    public static final ScreenName SAVED_DEVICES = new ScreenName("SavedDevices");
    public static final ScreenName SETTINGS = new ScreenName("Settings");
    public static final ScreenName TUTORIAL = new ScreenName("Tutorial");
    public static final ScreenName WELCOME = new ScreenName("Welcome");

    private ScreenName(String screenName) {
        super(screenName);
    }
}
