/*
 * Names the configuration parts an observer can be told about, as string-backed constants that are
 * ordered by their string. Subclasses can add further keys through the protected constructor.
 */
package com.pelberio.shared.business.observers.configuration;

@Deprecated
@kotlin.Deprecated(message = "Implement UDF in applications (see DSv2).")
public class BaseConfigurationObserverKey implements Comparable {

    public static final BaseConfigurationObserverKey RIFLE_SCOPE = new BaseConfigurationObserverKey("RIFLE_SCOPE");
    public static final BaseConfigurationObserverKey SCOPE_HEIGHT = new BaseConfigurationObserverKey("SCOPE_HEIGHT");
    public static final BaseConfigurationObserverKey AMMUNITION = new BaseConfigurationObserverKey("AMMUNITION");
    public static final BaseConfigurationObserverKey EXTERNAL_CONDITIONS = new BaseConfigurationObserverKey("EXTERNAL_CONDITIONS");
    public static final BaseConfigurationObserverKey ZERO_RANGE = new BaseConfigurationObserverKey("ZERO_RANGE");
    public static final BaseConfigurationObserverKey OVERWRITTEN_BALLISTIC_COEFFICIENT = new BaseConfigurationObserverKey("OVERWRITTEN_BALLISTIC_COEFFICIENT");
    public static final BaseConfigurationObserverKey OVERWRITTEN_MUZZLE_VELOCITY = new BaseConfigurationObserverKey("OVERWRITTEN_MUZZLE_VELOCITY");

    private final String value;

    protected BaseConfigurationObserverKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(Object another) {
        // When the argument is null or not a key, this key is reported as smaller, so such input
        // never throws.
        if (another == null || !(another instanceof BaseConfigurationObserverKey))
            return -1;

        BaseConfigurationObserverKey key = (BaseConfigurationObserverKey) another;
        // Ordering is by string, so ZERO_RANGE compares greater than AMMUNITION. Because equals is
        // not overridden, a result of 0 does not make two separate instances equal.
        return value.compareTo(key.getValue());
    }

}
