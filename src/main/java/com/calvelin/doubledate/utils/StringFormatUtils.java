/*
 * Formats money, large counts and hashtag text. Amounts use BigDecimal on int input, so the
 * decimal shifts are exact.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text formats shown in lists and detail pages.
 */
public class StringFormatUtils {
    /**
     * A tag runs from one # to the next # on the same line, with at least one character between
     * them. So #a##b# yields #a# and #b#, while ## and a tag broken by a newline match nothing.
     */
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\n]+#");
    private static final String HASHTAG_COLOR = "#ff6d8b";

    /**
     * 1234 gives "12.34", 1200 gives "12", -50 gives "-0.5".
     */
    public static String centsToYuan(int cents) {
        // The decimal point moves without rounding: 1234 becomes 12.34. Stripping zeros turns
        // 12.00 into 12 and -0.50 into -0.5.
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * Counts of ten thousand or more are shown in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Truncates rather than rounds: 19999 becomes 1.9999, then 1.9, giving 1.9万. 10000 becomes
        // 1.0, stripped to 1万.
        return BigDecimal.valueOf(count).movePointLeft(4).setScale(1, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * Turns plain text into HTML for Html.fromHtml: the text is escaped, line breaks kept, and
     * each "#topic#" coloured. Null gives "".
     */
    public static String highlightHashtags(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        Matcher matcher = HASHTAG.matcher(content);
        // Marks the end of the previous match. Text between matches is escaped but not coloured.
        int last = 0;
        while (matcher.find()) {
            html.append(escape(content.substring(last, matcher.start())));
            html.append("<font color=\"").append(HASHTAG_COLOR).append("\">")
                    .append(escape(matcher.group())).append("</font>");
            last = matcher.end();
        }
        html.append(escape(content.substring(last)));
        return html.toString();
    }

    private static String escape(String text) {
        // Encoding runs first so that the inserted br tags are not escaped themselves.
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }
}
