/*
 * Gets the current time and formats or parses dates with SimpleDateFormat. Each call builds a new
 * formatter, so no formatter is shared between calls. Parse helpers catch failures and return 0,
 * false or null instead of throwing. Only the two methods that pass Locale.CHINA leave the default
 * locale.
 */
package com.meltara.quickpush.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关工具类
 */
public class DateUtil {
    public static long currentSeconds() {
        // Integer division truncates, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000;
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static int currentDateAsInt(String pattern) {
        // The formatted date must be all digits and fit in an int. For example, "yyyyMMdd" gives
        // an eight-digit value. Otherwise Integer.parseInt throws NumberFormatException to the
        // caller.
        return Integer.parseInt(new SimpleDateFormat(pattern).format(new Date()));
    }

    public static final String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static final String formatCurrentSeconds(String pattern) {
        // Going through whole seconds drops the milliseconds before formatting.
        return new SimpleDateFormat(pattern).format(new Date(currentSeconds() * 1000));
    }

    public static final String formatCurrentMillis(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(currentMillis()));
    }

    /**
     * parse {@code string} to milliseconds by the {@code pattern}
     *
     * @param pattern the pattern of the input
     * @param string  the input, like: 2017-02-16, 08:20, 16:41:42
     * @return parsed time in milliseconds, or 0 if parsing fails
     */
    public static Long parseToMillis(String pattern, String string) {
        // Any failure, including a ParseException or a null input, is caught and 0L is returned,
        // so 0 cannot be told apart from the epoch itself.
        try {
            return new SimpleDateFormat(pattern).parse(string).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Takes (string, pattern), the reverse of parseToMillis's argument order.
     */
    public static long parseToSeconds(String string, String pattern){
        try {
            return new SimpleDateFormat(pattern).parse(string).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isValidDate(String str) {
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        boolean bool;
        try {
            // With lenient off, a date such as "2017-02-30" is rejected instead of rolling into
            // March. parse(String) may still accept text that follows a valid date.
            sdformat.setLenient(false);
            sdformat.parse(str);
            bool = true;
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    /**
     * str is epoch milliseconds as text. It is formatted as yyyy-MM-dd in the default time zone,
     * so "0" gives "1970-01-01" under UTC. Non-numeric input leaves the result null.
     */
    public static String normalizeDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String returnDate=null;
        try {
            Date date = new Date(new Long(str));
            String dateStr = sdf.format(date);
            Date d = sdf.parse(dateStr);
            returnDate=sdf.format(d);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDate;

    }

    public static long parseToMillisChinese(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将毫秒时间转化成间隔天数
     */
    public static int toDays(long millis) {
        // Truncates toward zero, so 129,600,000 ms (1.5 days) gives 1.
        return (int) (millis / 1000 / 60 / 60 / 24);
    }
}
