/*
 * Stores objects of one generic type as JSON text in an SQLite table, one row per string id. Gson
 * turns each object into JSON through the Type given at construction, and load parses stored text
 * back through that same Type. save writes a row, load reads one back and delete removes one, each
 * opening the database through the shared DatabaseHelper. Exceptions inside these calls are
 * caught, so callers see either no change or a null result.
 */
package com.calvelin.doubledate.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * 对象的json存储
 */
public class JsonStore<T> {

    /**
     * The table named by tableName must have these two columns, since every query and write refers
     * to them by name.
     */
    public static final String CONTENT_COLUMN = "content";
    public static final String ID_COLUMN = "id";

    private Gson gson;
    private String tableName;
    /**
     * Used both to write and to parse, so it must describe T exactly, generic arguments included.
     */
    private Type type;
    private DatabaseHelper helper;

    public JsonStore(Context context, Type type, String tableName) {
        helper = DatabaseHelper.getInstance(context);
        // Passing only STATIC replaces Gson's default exclusion of static and transient fields, so
        // transient fields are written and read too.
        gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
        this.type = type;
        this.tableName = tableName;
    }

    public void save(String id, T object) {
        // A null object is ignored, so it cannot clear a row; use delete for that.
        if (object == null) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        try {
            if (sqLiteDatabase.isOpen()) {
                String json = gson.toJson(object, type);
                ContentValues cv = new ContentValues();
                cv.put(ID_COLUMN, id);
                cv.put(CONTENT_COLUMN, json);
                // replace issues an insert-or-replace, so when id is unique in the table, saving
                // again under the same id overwrites the stored JSON.
                sqLiteDatabase.replace(tableName, null, cv);
            }
        } catch (Exception e) {
        }

    }

    public T load(String id) {
        T car = null;
        // A null id returns null at once; null also comes back when no row matches or the JSON
        // fails to parse.
        if (id == null) {
            return car;
        }
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            if (sqLiteDatabase.isOpen()) {
                String sql = "select * from " + tableName + " where " + ID_COLUMN + " = ? ";
                cursor = sqLiteDatabase.rawQuery(sql, new String[]{id});
                // If several rows share the id, each is parsed in turn and the last one wins.
                while (cursor.moveToNext()) {
                    int coli = cursor.getColumnIndex(CONTENT_COLUMN);
                    String content = cursor.getString(coli);
                    car = gson.fromJson(content, type);
                }
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            // Covers the case where an exception was thrown before the cursor was closed in the
            // normal path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return car;
    }

    public void delete(String id) {
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        try {
            if (sqLiteDatabase.isOpen()) {
                // Removes every row with this id; an id with no row changes nothing.
                sqLiteDatabase.delete(tableName, ID_COLUMN + " = ?", new String[]{id});
            }
        } catch (Exception e) {
        }
    }
}
