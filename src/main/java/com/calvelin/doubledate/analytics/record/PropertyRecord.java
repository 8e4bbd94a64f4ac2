/*
 * DataRecord that collects key/value pairs in a separate properties object and installs that
 * object as the record's data on send, just before posting. Properties can be added in any order
 * until send. A data object passed to the constructor is replaced at send time.
 */
package com.calvelin.doubledate.analytics.record;

import com.google.gson.JsonObject;

/**
 * property 类型
 */
public class PropertyRecord extends DataRecord {
    protected JsonObject properties;

    public PropertyRecord(String type) {
        super(type);
        // Created after super(), so it starts empty even when data was passed in; that data lasts
        // only until send overwrites it.
        properties = new JsonObject();
    }

    public PropertyRecord(String type, boolean info) {
        super(type, info);
        properties = new JsonObject();
    }

    public PropertyRecord(String type, JsonObject data, boolean info) {
        super(type, data, info);
        properties = new JsonObject();
    }

    public PropertyRecord addProperty(String key, String value) {
        properties.addProperty(key, value);
        return this;
    }

    public PropertyRecord addProperty(String key, Number value) {
        properties.addProperty(key, value);
        return this;
    }

    public PropertyRecord addProperty(String key, boolean value) {
        properties.addProperty(key, value);
        return this;
    }

    public PropertyRecord addProperty(String key, JsonObject value) {
        properties.add(key, value);
        return this;
    }


    @Override
    public void send() {
        // Must run before super.send() so the posted body carries the current properties; anything
        // added after send goes out only with a later send.
        setData(properties);
        super.send();
    }

}
