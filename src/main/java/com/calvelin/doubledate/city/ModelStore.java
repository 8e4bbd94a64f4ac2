/*
 * Narrows JsonStore to BaseModel subclasses, using each model's own id field as the row key, so
 * callers save and load typed models without passing ids.
 */
package com.calvelin.doubledate.city;

import android.content.Context;

import com.calvelin.doubledate.beans.BaseModel;

import java.lang.reflect.Type;

/**
 * 继承BaseModel对象的json存储(id是key)
 */
public class ModelStore<T extends BaseModel> extends JsonStore {

    @Override
    public Object load(String id) {
        return loadModel(id);
    }

    ModelStore(Context context, Type type, String tableName) {
        super(context, type, tableName);
    }

    public T loadModel(String id) {
        return (T) super.load(id);
    }

    public void saveModel(T object) {
        super.save(object.id, object);
    }
}
