/*
 * Turns Date values into display text using the date and time formats of the device settings
 * reached through the held Context. It also orders two dates after cutting both down to a chosen
 * DatePrecision. equals, before and after differ only in how they read the sign of compare.
 * compare truncates each date in its own Calendar, so the Date arguments are left unchanged.
 */
package com.pelberio.drsconfigurator.business.presentation;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/**
 * Formats dates in the device's locale and compares them on a given precision.
 */
public class DatetimeHelperImpl implements DatetimeHelper {

    private final Context context;

    public DatetimeHelperImpl(Context context) {
        this.context = context;
    }

    @Override
    public String dateToLongDateString(Date date) {
        return DateFormat.getLongDateFormat(context).format(date);
    }

    @Override
    public String dateToLongDateWithTimeString(Date date) {
        // Joins the long date and the time with a single space, and both parts follow the same
        // Context settings.
        return dateToLongDateString(date) + " " + dateToTimeString(date);
    }

    @Override
    public String dateToTimeString(Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    @Override
    public boolean equals(Date leftDate, Date rightDate, DatePrecision precision) {
        return compare(leftDate, rightDate, precision) == 0;
    }

    @Override
    public boolean before(Date actualDate, Date otherDate, DatePrecision precision) {
        return compare(actualDate, otherDate, precision) < 0;
    }

    @Override
    public boolean after(Date actualDate, Date otherDate, DatePrecision precision) {
        return compare(actualDate, otherDate, precision) > 0;
    }

    /**
     * Calendar.compareTo orders the truncated instants, so two dates that differ only below the
     * precision give 0.
     */
    private static int compare(Date leftDate, Date rightDate, DatePrecision precision) {
        return truncate(leftDate, precision).compareTo(truncate(rightDate, precision));
    }

    /**
     * Truncation works in the default time zone of Calendar.getInstance. Milliseconds are always
     * cleared, then one more entry of fields for each place precision is declared before Second.
     * For example, a precision declared three places before Second also clears seconds, minutes
     * and hours. Day of month is reset to 1 rather than 0 because days start at 1, while month 0
     * is January.
     */
    private static Calendar truncate(Date date, DatePrecision precision) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        int[] fields = {Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MONTH};
        for (int i = 0; i < DatePrecision.Second.ordinal() - precision.ordinal(); i++) {
            calendar.set(fields[i], fields[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
        }
        return calendar;
    }
}
