package com.pelmenex.lib_common.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One moment in the default time zone, created as "now", with its hour, minute and formatted dates.
 */
public class DateUtil {

    private final Calendar calendar = Calendar.getInstance();

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /** The date as "yyyy-MM-dd". */
    public String getSyyyyMMddDate() {
        return format("yyyy-MM-dd");
    }

    /** The date and time as "yyyy-MM-dd HH:mm:ss". */
    public String getYyyyMMdd_HHmmssDate() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
