package at.solvonex.mobile.csslib.time;

import java.util.Date;

/**
 * An interface for providing the current time.
 */
public interface TimeProvider {

    /**
     * @return a Date object containing the passed time since the epoch
     */
    Date getTime();

    /**
     * @return a long value containing the passed time since the epoch
     */
    long getTimeInMillis();
}
