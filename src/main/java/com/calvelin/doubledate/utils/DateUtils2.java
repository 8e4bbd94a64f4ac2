/*
 * Date helpers built on Calendar and on a new SimpleDateFormat per call, all using the device's
 * default time zone. Parsing methods take "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" strings and
 * swallow failures. On failure they return null, 0 or true, depending on the method. The
 * formatting methods turn dates, gaps and the current week into short Chinese display text.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * Follows Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday, so it pairs
     * with getDayOfWeek. Any other number gives an empty string.
     */
    public static String getWeekdayName(int dayofweek) {
        String dayname = "";
        switch (dayofweek) {
            case 1:
                dayname = "周日";
                break;
            case 2:
                dayname = "周一";
                break;
            case 3:
                dayname = "周二";
                break;
            case 4:
                dayname = "周三";
                break;
            case 5:
                dayname = "周四";
                break;
            case 6:
                dayname = "周五";
                break;
            case 7:
                dayname = "周六";
                break;
            default:
                break;
        }
        return dayname;
    }

    /**
     * Uses the default time zone, so the same instant can fall on a different weekday on another
     * device.
     */
    public static int getDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayofweek = c.get(Calendar.DAY_OF_WEEK);
        return dayofweek;
    }

    /**
     * Returns null when the string does not match "yyyy-MM-dd".
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 比较日期是否在今天之前（不包括今天）
     */
    public static boolean isBeforeToday(Date date) {
        // Compares year, then month, then day of month, so the time of day is ignored. The same
        // calendar day falls into the day2 >= day1 branch and gives false.
        boolean result = false;
        Calendar cal1 = Calendar.getInstance();
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        if (year2 <= year1) {
            if (year2 < year1) {
                result = true;
            } else if (month2 <= month1) {
                if (month2 < month1) {
                    result = true;
                } else if (day2 <= day1) {
                    if (day2 >= day1) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The sign of the gap is dropped. A gap of 2 days 5 hours gives "2 天前", and 90 minutes gives
     * "1 小时前". More than 3 days, or 30 days and over, shows fromMs as MM/dd. Under one minute
     * gives "刚刚".
     */
    public static String formatRelativeTime(long fromMs, long toMs) {
        long delta = toMs - fromMs;
        if (delta < 0) {
            delta = -delta;
        }

        long msMinute = 60 * 1000L;
        long msHour = 60 * msMinute;
        long msDay = 24 * msHour;
        long msMonth = 30 * msDay;
        long msYear = 365 * msDay;

        long r = 0;
        String text = "";

        r = (long) (delta / msYear);
        if (r > 0) {
            text = formatMonthDay(fromMs);
            return text;
        }

        // Each step keeps only the remainder below the unit just checked. This is why, once the
        // larger units were zero, the next division counts whole smaller units.
        delta = delta % msYear;
        r = delta / msMonth;
        if (r > 0) {
            text = formatMonthDay(fromMs);
            return text;
        }

        delta = delta % msMonth;
        r = delta / msDay;
        if (r > 0) {
            // Four to 29 days falls back to the calendar date instead of a day count.
            if (r > 3) {
                text = formatMonthDay(fromMs);
            } else {
                text = Long.toString(r) + " 天前";
            }
            return text;
        }

        delta = delta % msDay;
        r = delta / msHour;
        if (r > 0) {
            text = Long.toString(r) + " 小时前";
            return text;
        }

        delta = delta % msHour;
        r = delta / msMinute;
        if (r > 0) {
            text = Long.toString(r) + " 分钟前";
            return text;
        }

        return "刚刚";
    }

    /**
     * The month and day are formatted in the default time zone, with no year.
     */
    public static String formatMonthDay(Long unixTime) {
        Date date = new Date(unixTime);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
        String text = formatter.format(date);
        return text;
    }

    /**
     * Whole days count as 24 hours each, so a 25-hour gap with hours=2 returns true. An
     * unparseable value returns true.
     */
    public static boolean isOlderThanHours(String lastUpdateTime, int hours) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(lastUpdateTime);
            long deltaMillis = new Date(System.currentTimeMillis()).getTime() - date.getTime();

            // Whole days and leftover hours add back to the total whole hours. For example, 50
            // hours gives 2 days and 2 hours, so 50 is compared with hours using a strict
            // greater-than.
            long diffDays = deltaMillis / (1000 * 60 * 60 * 24);
            long diffHours = (deltaMillis - diffDays * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

            if (diffDays * 24 + diffHours > hours) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Returns the absolute number of whole days between the two dates. For example, "2020-03-01"
     * and "2020-03-04" give 3. Returns 0 if either string fails to parse.
     */
    public static long daysBetween(String startdate, String enddate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long days = 0;
        try {
            Date date = formatter.parse(startdate);
            Date mydate = formatter.parse(enddate);
            days = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
            days = Math.abs(days);
        } catch (Exception e) {
        }
        return days;
    }

    /**
     * Returns the absolute whole days between now and the given time, truncated, so a time 30
     * hours ago gives 1. Returns 0 when parsing fails.
     */
    public static long daysFromToday(String dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long days = 0;
        try {
            java.sql.Date today = new java.sql.Date(System.currentTimeMillis());

            Date thedate = formatter.parse(dateTime);
            days = today.getTime() - thedate.getTime();
            days = days / (24 * 60 * 60 * 1000);
            days = Math.abs(days);
        } catch (Exception e) {
        }
        return days;
    }

    /**
     * Same pattern as parseDate, but it catches any Exception, not just ParseException, and
     * returns null.
     */
    public static Date parseDateOnly(String dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = null;
        try {
            dt = formatter.parse(dateTime);
        } catch (Exception e) {
        }
        return dt;
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date dt = null;
        try {
            dt = formatter.parse(dateTime);

        } catch (Exception e) {
        }
        return dt;
    }

    /**
     * Returns 0 when the string cannot be parsed as "yyyy-MM-dd HH:mm:ss".
     */
    public static long parseDateTimeMillis(String dateTime) {
        Date dt = parseDateTime(dateTime);
        return dt != null ? dt.getTime() : 0;
    }

    /**
     * Takes the third and fourth characters as a two-digit year, so "1995-03-12" gives "95年".
     * Strings of 4 characters or fewer give null.
     */
    public static String getShortYear(String birthday) {
        if (!TextUtils.isEmpty(birthday) && birthday.length() > 4) {
            String year = birthday.substring(2, 4);
            return year + "年";
        }
        return null;
    }

    /**
     * Goes back to the day after the start of the locale's week, then forward 6 days. Both printed
     * days are the day of month.
     */
    public static String getWeekRange() {
        Calendar cal = Calendar.getInstance();
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int days = 0;
        // Example: with Sunday (1) as the first day and Wednesday (4) as today, days is 3. Adding
        // -2 lands on Monday, and the later +6 lands on Sunday. On the first day itself, days
        // stays 0 and the range starts tomorrow.
        if (firstDayOfWeek < dayOfWeek) {
            days = Math.abs(dayOfWeek - firstDayOfWeek);
        }
        cal.add(Calendar.DATE, 1 - days);
        int y = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DATE);
        cal.add(Calendar.DATE, 6);
        int _y = cal.get(Calendar.MONTH) + 1;
        int _d = cal.get(Calendar.DATE);
        return "(" + y + "/" + d + "-" + _y + "/" + _d + ")";
    }
}
