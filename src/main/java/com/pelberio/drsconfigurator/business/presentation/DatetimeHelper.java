package com.pelberio.drsconfigurator.business.presentation;

import java.util.Date;

/**
 * Interface for a datetime helper object.
 */
public interface DatetimeHelper {
    /**
     * Returns long date from a Date.
     */
    String dateToLongDateString(Date date);

    /**
     * Returns long date with time from a Date.
     */
    String dateToLongDateWithTimeString(Date date);

    /**
     * Returns time from a Date.
     */
    String dateToTimeString(Date date);

    /**
     * Check if two Dates are equal on a specific precision
     *
     * @return Returns true if dates are equals
     */
    boolean equals(Date leftDate, Date rightDate, DatePrecision precision);


    /**
     * Check if actual date is before a specific date
     *
     * @return true if actual date is before other date
     */
    boolean before(Date actualDate, Date otherDate, DatePrecision precision);

    /**
     * Check if actual date is after a specific date
     *
     * @return true if actual date is after other date
     */
    boolean after(Date actualDate, Date otherDate, DatePrecision precision);
}
