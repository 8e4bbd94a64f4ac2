/*
 * The twelve signs, each with a number from 1 for Capricorn to 12 for Sagittarius, and a Chinese
 * label returned by getLabel for display.
 */
package com.calvelin.doubledate.utils;

public enum Zodiac {
    Capricorn(1, "摩羯座"),
    Aquarius(2, "水瓶座"),
    Pisces(3, "双鱼座"),
    Aries(4, "白羊座"),
    Taurus(5, "金牛座"),
    Gemini(6, "双子座"),
    Cancer(7, "巨蟹座"),
    Leo(8, "狮子座"),
    Virgo(9, "处女座"),
    Libra(10, "天秤座"),
    Scorpio(11, "天蝎座"),
    Sagittarius(12, "射手座");

    private int index;
    private String label;

    Zodiac(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }
}
