/*
 * Provides typed screen identifiers for analytics. Each is an instance that wraps its string name,
 * and a fixed set is exposed as static constants. Subclasses can define more through the protected
 * constructor. Instances order by their string value.
 */
package com.pelberio.shared.business.analytics.dataobjects;

import java.io.Serializable;

/**
 * Comparable is used raw, so compareTo accepts any Object and must handle non-screen-name
 * arguments itself.
 */
public class BaseScreenName implements Comparable, Serializable {

    public static final BaseScreenName WELCOME = new BaseScreenName("Welcome");
    public static final BaseScreenName DEVICE = new BaseScreenName("Device");
    public static final BaseScreenName MOCK_DEVICE = new BaseScreenName("MockDevice");
    public static final BaseScreenName HOME = new BaseScreenName("Home");
    public static final BaseScreenName CONFIGURATION = new BaseScreenName("Configuration");
    public static final BaseScreenName RIFLE_SCOPE = new BaseScreenName("RifleScope");
    public static final BaseScreenName SIGHT_HEIGHT = new BaseScreenName("SightHeight");
    public static final BaseScreenName AMMUNITION = new BaseScreenName("Ammunition");
    public static final BaseScreenName CONDITIONS = new BaseScreenName("Conditions");
    public static final BaseScreenName ZERO_RANGE = new BaseScreenName("ZeroRange");
    public static final BaseScreenName MANUFACTURER = new BaseScreenName("Manufacturer");
    public static final BaseScreenName CALIBER = new BaseScreenName("Caliber");
    public static final BaseScreenName BULLET = new BaseScreenName("Bullet");
    public static final BaseScreenName BALLISTIC_COEFFICIENT = new BaseScreenName("BallisticCoefficient");
    public static final BaseScreenName ABOUT = new BaseScreenName("About");
    public static final BaseScreenName IMPRINT = new BaseScreenName("Imprint");
    public static final BaseScreenName PRIVACY = new BaseScreenName("Privacy");
    public static final BaseScreenName LICENSES = new BaseScreenName("Licences");

    /**
     * The string reported as the screen name and the sole key for ordering.
     */
    private final String value;

    /**
     * No null check is made, and a null value would make compareTo throw NullPointerException.
     */
    protected BaseScreenName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(Object another) {
        // The comparison uses lexicographic String order: "About" sorts before "Ammunition"
        // because 'b' precedes 'm'. A null argument or one of another type returns -1, which ranks
        // this instance first.
        if (another != null && (another instanceof BaseScreenName)) {
            BaseScreenName screenName = (BaseScreenName) another;
            return value.compareTo((screenName).getValue());
        }
        return -1;
    }
}
