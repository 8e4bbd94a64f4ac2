// Stand-in replacement of the Easemob SDK class com.easemob.util.DateUtils for this build.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, else month and day with the time. */
    public static String getTimestampString(Date date) {
        boolean chinese = Locale.getDefault().getLanguage().startsWith("zh");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        String format;
        if (date.getTime() >= today) {
            format = "HH:mm";
        } else if (date.getTime() >= today - 24L * 60 * 60 * 1000) {
            format = chinese ? "昨天 HH:mm" : "MM-dd HH:mm";
        } else {
            format = chinese ? "M月d日 HH:mm" : "MMM dd HH:mm";
        }
        return new SimpleDateFormat(format, chinese ? Locale.CHINA : Locale.ENGLISH).format(date);
    }

    /** Milliseconds as "mm:ss". */
    public static String toTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
