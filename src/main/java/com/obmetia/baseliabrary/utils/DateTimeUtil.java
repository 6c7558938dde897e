/*
 * Formats a Date with a pattern chosen from the DatePattern enum, in the device's default locale.
 */
package com.obmetia.baseliabrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateTimeUtil {

    public enum DatePattern {
        /**
         * 只到日：2020-01-31
         */
        ONLY_DAY("yyyy-MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String dateToString(Date date, DatePattern pattern) {
        // A fresh SimpleDateFormat per call lets any thread use this, as that class isn't
        // thread-safe; ONLY_DAY gives 2020-01-31.
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(date);
    }
}
