package com.pelnotro.label.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers; patterns are SimpleDateFormat patterns in the device locale and time
 * zone.
 */
public class AppDateUtils {

    /**
     * Despite its name the API gives times in epoch seconds, and so do all callers: the value is
     * multiplied by 1000 here. 1700000000 with "HH:mm" gives the local time of that second.
     */
    public static String millisecondsToDate(long seconds, String format) {
        // A new formatter is made on every call because SimpleDateFormat is not thread safe.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(new Date(seconds * 1000L));
    }

    /**
     * True when both times, in milliseconds, fall on the same local calendar day.
     */
    public static boolean hasSameDate(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        // Comparing year and day of year is enough: Dec 31 and Jan 1 differ in both.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Re-formats a date string from one pattern to another; a string that does not parse gives "".
     */
    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate) {
        try {
            // parse reads only a leading match, so text after a valid date still parses. A null
            // date throws NullPointerException, which this catch does not handle.
            Date parsed = new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(inputDate);
            return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed);
        } catch (ParseException ex) {
            return "";
        }
    }

    /**
     * Milliseconds of a date string in the given pattern; a string that does not parse gives the
     * current time.
     */
    public static long dateStringToMilliseconds(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException ex) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Age in whole years today for a birth date; month is zero based as in Calendar.
     */
    public static int getAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        // For a birth date of 2000-06-15 (month 5), the age is 24 - 1 = 23 on 2024-06-14 and 24 on
        // 2024-06-15.
        if (today.get(Calendar.MONTH) < month
                || (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
