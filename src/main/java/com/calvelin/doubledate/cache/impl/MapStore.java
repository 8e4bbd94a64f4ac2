/*
 * In-memory local tier backed by a HashMap created in the constructor, so the map null checks
 * below always pass.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.cache.base.LocalStore;

import java.util.HashMap;
import java.util.Map;

public class MapStore<T> implements LocalStore<T> {

    private Map<String, T> map;

    public MapStore() {
        map = new HashMap<>();
    }

    @Override
    public T get(String key) {
        // A key mapped to null reads back as null, which isPresent treats as a miss.
        return (map != null && map.containsKey(key))? map.get(key) : null;
    }

    @Override
    public T put(String key, T object) {
        if (map != null) {
            map.put(key, object);
            return object;
        }
        return null;
    }

    @Override
    public T delete(String key) {
        return (map != null && map.containsKey(key))? map.remove(key) : null;
    }
}
