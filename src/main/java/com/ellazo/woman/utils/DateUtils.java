package com.ellazo.woman.utils;

import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The time from start to end as "HH:mm:ss", hours wrapping at 24; "" when a date is null.
     */
    public static String tsHHMMss(Date end, Date start) {
        if (end == null || start == null) {
            return "";
        }
        long seconds = (end.getTime() - start.getTime()) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d",
                seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }
}
