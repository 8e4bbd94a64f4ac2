/*
 * Wraps a prebuilt SQLite file in SQLiteOpenHelper, so callers get a handle through
 * getReadableDatabase or getWritableDatabase; the helper adds no schema of its own.
 */
package com.calvelin.doubledate.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the region database (cities and universities), "school.db" in the app's databases folder.
 * The file is not built here: SchoolDbInitializer copies it from the app's raw resources at
 * start-up, so there is nothing to create or upgrade.
 */
public class RegionDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "school.db";
    private static final int DB_VERSION = 1;

    public RegionDatabaseHelper(Context context) {
        // The application context is kept so the helper cannot hold an activity alive. Raising
        // DB_VERSION would only call the empty onUpgrade and leave the file as it is.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * If the file is absent when first opened, SQLiteOpenHelper creates an empty database and
     * calls this, which leaves it with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
