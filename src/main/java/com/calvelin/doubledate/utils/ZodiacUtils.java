/*
 * Finds the sign for a "yyyy-MM-dd" birthday. ZODIACS[m-1] is the sign that begins in month m, and
 * BOUNDARY_DAYS[m-1] is the day it begins.
 */
package com.calvelin.doubledate.utils;

public class ZodiacUtils {

    public static final Zodiac[] ZODIACS = new Zodiac[]{
            Zodiac.Aquarius, Zodiac.Pisces, Zodiac.Aries, Zodiac.Taurus, Zodiac.Gemini, Zodiac.Cancer,
            Zodiac.Leo, Zodiac.Virgo, Zodiac.Libra, Zodiac.Scorpio, Zodiac.Sagittarius, Zodiac.Capricorn};

    public static final int[] BOUNDARY_DAYS = new int[]{21, 20, 21, 21, 22, 22, 23, 24, 24, 24, 23, 22};

    public static String getZodiac(String bothday) {
        String constellation = null;
        if (bothday != null && bothday.trim().length() != 0) {
            String[] date = bothday.split("-");
            if (date.length == 3) {
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);
                // The month and day parts must parse as integers, or parseInt throws
                // NumberFormatException. Zero values and months above 12 give an empty string.
                // Null, blank or non-three-part input gives null.
                if (month == 0 || day == 0 || month > 12) {
                    return "";
                }
                // A day before the boundary takes the previous month's sign. "1990-03-15" has 15 <
                // 21, so month 2 gives Pisces. "1990-01-05" drops to month 0, which wraps to
                // Capricorn.
                if (day < BOUNDARY_DAYS[month - 1]) {
                    month = month - 1;
                }
                if (month > 0) {
                    constellation = ZODIACS[month - 1].getLabel();
                } else {// 跨年
                    constellation = ZODIACS[11].getLabel();
                }
            }
        }
        return constellation;
    }

}
