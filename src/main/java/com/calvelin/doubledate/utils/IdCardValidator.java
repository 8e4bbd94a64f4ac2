/*
 * Validates an ID number in a fixed order: length, digits, birth date, then check character. It
 * returns the message of the first failed step, so each later check can assume the earlier ones
 * passed.
 */
package com.calvelin.doubledate.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-character resident ID number: 17 digits, a valid birth date at characters 6 to 13
 * (yyyyMMdd) and the ISO 7064 check character (0-9 or X) at the end.
 */
public class IdCardValidator {
    /**
     * Weight for each of the 17 leading digits by position; WEIGHTS[i] multiplies digit i.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns "" for a valid number, otherwise the reason it is not.
     */
    public static CharSequence validate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应为18位";
        }
        String body = idCard.substring(0, 17);
        for (int i = 0; i < body.length(); i++) {
            if (!Character.isDigit(body.charAt(i))) {
                return "身份证号码前17位应为数字";
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32 instead of
        // rolling them into a later month or year.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idCard.substring(6, 14));
            // A date that parses but lies later than now is also rejected.
            if (birthday.after(new Date())) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected character: a sum of 200 gives 200 % 11 =
        // 2, which selects CHECK_CODES[2], 'X'. toUpperCase lets a lowercase x pass.
        if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES[sum % 11]) {
            return "身份证号码校验位错误";
        }
        return "";
    }
}
