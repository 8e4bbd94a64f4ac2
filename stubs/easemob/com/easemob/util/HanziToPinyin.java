// Stand-in replacement of the Easemob SDK class com.easemob.util.HanziToPinyin for this build.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits text into tokens: a run of Latin letters and digits is one token, each Chinese character
 * one token whose target is its pinyin in capitals (from ICU's Han-Latin transliteration), any
 * other character one token of its own. Spaces separate tokens.
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static HanziToPinyin instance;
    private Transliterator transliterator;

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 0x80 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            String source = String.valueOf(c);
            String pinyin = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? pinyin(source) : null;
            if (pinyin != null) {
                tokens.add(new Token(Token.PINYIN, source, pinyin));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private synchronized String pinyin(String hanzi) {
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String result = transliterator.transliterate(hanzi).trim();
            return result.isEmpty() || result.equals(hanzi) ? null : result.toUpperCase(Locale.US);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
