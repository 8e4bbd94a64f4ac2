/*
 * Maps the text tags of emoji faces to drawables and replaces those tags in message text with
 * image spans. A static initializer reads the fields ee_1 to ee_35 by reflection into an ordered
 * map from tag to field name. getSmiledText then searches the text for each tag in that order,
 * finds the drawable of the same name, and spans every occurrence that no image already covers.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoji faces in message text. Each face has a text tag (the public ee_N fields, looked up by
 * name by the emoji grid) and the drawable of the same name, ee_N; tags whose drawable the app
 * does not have stay plain text.
 */
public class SmileUtils {
    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";

    /**
     * Must equal the number of ee_ fields. A higher value makes getField fail, so the static
     * initializer throws and the class cannot load. A lower value leaves the last faces out of the
     * map.
     */
    private static final int FACE_COUNT = 35;
    /**
     * Keeps the insertion order ee_1 to ee_35, which is also the order in which getSmiledText
     * tries the tags.
     */
    private static final Map<String, String> tagToName = new LinkedHashMap<>();

    static {
        try {
            for (int i = 1; i <= FACE_COUNT; i++) {
                String name = "ee_" + i;
                // get(null) reads the static field's value. Because the tag is the key, a tag
                // repeated in two fields would keep only the later name.
                tagToName.put((String) SmileUtils.class.getField(name).get(null), name);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches whole tags only: [:D] is found, :D is not.
     */
    public static boolean containsKey(String key) {
        return tagToName.containsKey(key);
    }

    /**
     * Returns the text as a Spannable with each known tag drawn as its face.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Null text gives an empty result instead of an exception. A Spanned input keeps its spans
        // in the new SpannableString.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        // Spans never change the characters, so every search runs on this one plain copy.
        String plain = spannable.toString();
        for (Map.Entry<String, String> entry : tagToName.entrySet()) {
            String tag = entry.getKey();
            int start = plain.indexOf(tag);
            if (start < 0) {
                continue;
            }
            // The lookup runs only for tags that occur in the text. A result of 0 means there is
            // no drawable of that name, and the tag stays as text.
            int resId = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            while (start >= 0) {
                int end = start + tag.length();
                // A range that already carries an image span, whether from an earlier tag or from
                // the input, is not spanned a second time.
                if (spannable.getSpans(start, end, ImageSpan.class).length == 0) {
                    Drawable drawable = context.getResources().getDrawable(resId);
                    // Converts 20 dp to pixels: at density 2.0 the face is 40 x 40.
                    int size = (int) (20 * context.getResources().getDisplayMetrics().density);
                    // The drawable has no size until its bounds are set, so they must be set
                    // before the span is added.
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes at the end of this match, so [:D][:D] gets two spans, over
                // 0-4 and 4-8.
                start = plain.indexOf(tag, end);
            }
        }
        return spannable;
    }
}
