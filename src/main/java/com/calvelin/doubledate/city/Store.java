/*
 * Keyed storage: save one or many, delete by id, and fetch one or all by key.
 */
package com.calvelin.doubledate.city;

import java.util.List;
import java.util.Map;

public interface Store<T> {

    void save(T t);

    void saveAll(List<T> ts);

    void delete(String id);

    T get(String key);

    Map<String, T> getAll();
}
