/*
 * Supplies the current wall-clock time from System.currentTimeMillis, as milliseconds or as a Date
 * built from that value.
 */
package at.solvonex.mobile.csslib.time;

import java.util.Date;

/**
 * Provides the system's current time.
 */
public class DefaultTimeProvider implements TimeProvider {

    @Override
    public Date getTime() {
        return new Date(getTimeInMillis());
    }

    @Override
    public long getTimeInMillis() {
        return System.currentTimeMillis();
    }
}
