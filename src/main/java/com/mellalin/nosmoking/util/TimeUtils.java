package com.mellalin.nosmoking.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换工具类
 */
public class TimeUtils {

    /**
     * Parses text with the pattern, e.g. ("yyyyMMddHHmmss", "20181015093000"). Returns null when
     * the text does not match.
     */
    public static Date data(String pattern, String text) {
        try {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe; the fixed
            // locale keeps results independent of the device language.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats the date with the pattern, e.g. "yyyy-MM-dd" gives "2018-10-15".
     */
    public static String time(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
