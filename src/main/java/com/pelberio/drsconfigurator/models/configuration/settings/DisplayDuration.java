/*
 * Maps integer codes to display durations in seconds, with lookups by code and by seconds.
 */
package com.pelberio.drsconfigurator.models.configuration.settings;

import java.util.HashMap;
import java.util.Map;

/**
*
* 0x00 - 40s
* 0x01 - 60s
* 0x02 - 80s
*/
public enum DisplayDuration {
    FORTY_SECONDS(0, 40),
    SIXTY_SECONDS(1, 60),
    EIGHTY_SECONDS(2, 80);

    /**
     * The static block below fills this map; enum constants are created before it runs, so
     * values() is complete there.
     */
    private static Map<Integer, DisplayDuration> map = new HashMap<>();

    static {
        for (DisplayDuration value : DisplayDuration.values()) {
            map.put(value.value, value);
        }
    }

    private int value, secondsAmount;

    private DisplayDuration(int value, int secondsAmount) {
        this.value = value;
        this.secondsAmount = secondsAmount;
    }

    /**
     * An unknown code such as 3 returns null rather than throwing.
     */
    public static DisplayDuration valueOf(int value) {
        return map.get(value);
    }

    /**
     * Scans the map linearly: 60 returns SIXTY_SECONDS, while 50 matches nothing and returns null.
     */
    public static DisplayDuration getValueWithSeconds(int sec) {
        for (DisplayDuration duration : map.values()) {
            if (duration.getSecondsAmount() == sec)
                return duration;
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public int getSecondsAmount() {
        return secondsAmount;
    }
}
