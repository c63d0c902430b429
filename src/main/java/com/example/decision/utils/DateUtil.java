/*
 * Formats a Date with a new SimpleDateFormat on each call, in the default locale, so no formatter
 * is shared between threads.
 */
package com.example.decision.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    // 按 pattern 格式化日期，如 "yyyy-MM-dd"
    public static String getTime02(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
