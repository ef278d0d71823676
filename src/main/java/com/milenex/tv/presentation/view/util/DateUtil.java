package com.milenex.tv.presentation.view.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers, all in the device's time zone. A day key is the day in ddMMyyyy form, written
 * "dd.MM.yyyy" (for example "17.12.2018"); the same string is shown as a date to the user.
 * A new format object is made on every call, because SimpleDateFormat is not thread-safe and the
 * repositories call these from io threads.
 */
public final class DateUtil {

    private static final String DAY_PATTERN = "dd.MM.yyyy";
    private static final String TIME_PATTERN = "HH:mm";

    public static String convertToddMMyyyy(long timeMillis) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(new Date(timeMillis));
    }

    /**
     * Returns the start of the day, 00:00 local time, in epoch ms.
     */
    public static long parseDate(String ddMMyyyy) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(ddMMyyyy).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a day key: " + ddMMyyyy, e);
        }
    }

    /**
     * The time of day, for example "21:05".
     */
    public static String convertToHHmm(long timeMillis) {
        return formatTimeDefault(new Date(timeMillis));
    }

    public static String formatTimeDefault(Date date) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(date);
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Day of the month, 1 to 31.
     */
    public static int getDay(long timeMillis) {
        Calendar calendar = newCalendar();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday, month and year in the device's language, for example "Monday, December 17, 2018".
     */
    public static String getFullDate(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    private DateUtil() {
    }
}
