package com.calvelin.doubledate.city;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds string key/value pairs, filled with defaults on construction.
 */
public abstract class StringSettings {

    private static final String TRUE_VALUE = "true";
    private static final String FALSE_VALUE = "false";

    private HashMap<String, String> values = new HashMap<>();

    public StringSettings() {
        initDefaults();
    }

    protected void putValue(String key, String value) {
        values.put(key, value);
    }

    protected void putBoolean(String key, boolean value) {
        putValue(key, value ? TRUE_VALUE : FALSE_VALUE);
    }

    protected void putInt(String key, int value) {
        putValue(key, String.valueOf(value));
    }

    protected void putLong(String key, long value) {
        putValue(key, String.valueOf(value));
    }

    protected void removeValue(String key) {
        values.remove(key);
    }

    /**
     * This method will be called by the constructor and should put the default value
     * for each key into the values map.
     */
    public abstract void initDefaults();

    public Map<String, String> getValues() {
        return values;
    }

}
