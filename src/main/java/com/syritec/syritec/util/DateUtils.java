package com.syritec.syritec.util;

import com.syritec.syritec.model.api.ServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the API and for display. API strings use ServiceManager.DATE_FORMAT, the
 * pattern the server's dates are read with; display strings follow the default locale.
 */
public class DateUtils {

    private static final String EXIF_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss";

    /**
     * API form of a date, e.g. 2017-03-05T14:30:00+0100.
     */
    public static String getBaseDatePattern(Date date) {
        return new SimpleDateFormat(ServiceManager.DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * API form of a time in milliseconds, the same as getBaseDatePattern.
     */
    public static String convertDateToISOString(long time) {
        return getBaseDatePattern(new Date(time));
    }

    /**
     * Reads an EXIF date such as 2017:03:05 14:30:00 (device time zone). Null when it does not
     * match.
     */
    public static Date convertExifStringToDate(String exifDate) {
        try {
            return new SimpleDateFormat(EXIF_DATE_FORMAT, Locale.US).parse(exifDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Date of a picture in the galleries, e.g. March 5, 2017.
     */
    public static String convertDateToString(Date date) {
        return format("MMMM d, yyyy", date);
    }

    /**
     * Post date in the feed: Mar 5 within the current year, Mar 5, 2016 before it.
     */
    public static String getFeedDisplayDate(Date date) {
        return isCurrentYear(date) ? getPostCreationDate(date) : getDateWithYear(date);
    }

    /**
     * Short date without the year, e.g. Mar 5.
     */
    public static String getPostCreationDate(Date date) {
        return format("MMM d", date);
    }

    /**
     * Short date with the year, e.g. Mar 5, 2016.
     */
    public static String getDateWithYear(Date date) {
        return format("MMM d, yyyy", date);
    }

    /**
     * Month header of the calendar screen, e.g. March 2017; its items show the day.
     */
    public static String getCalendarHeaderDate(Date date) {
        return format("MMMM yyyy", date);
    }

    /**
     * Day header of the notifications list, e.g. Sunday, March 5.
     */
    public static String convertDateToNotificationScreenFormat(Date date) {
        return format("EEEE, MMMM d", date);
    }

    /**
     * Time passed since the date, abbreviated, e.g. "5 min. ago" or "2 days ago".
     */
    public static String getCommentCreatedTimestamp(Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS,
                android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /**
     * Day of the month, e.g. 5.
     */
    public static String getDay(Date date) {
        return format("d", date);
    }

    /**
     * Short month name, e.g. Mar.
     */
    public static String getMonthOtherFeed(Date date) {
        return format("MMM", date);
    }

    /**
     * Time of day, e.g. 14:30.
     */
    public static String getTimeStamp(Date date) {
        return format("HH:mm", date);
    }

    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static boolean isCurrentYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == currentYear;
    }
}
