/*
 * Process-wide SQLite helper for a local cache database of seven tables, each a key-value table
 * with a TEXT id primary key and a TEXT content column. getInstance builds the helper lazily from
 * the application context and reuses it afterwards. closeDatabase closes the connection and clears
 * the instance, so the next getInstance creates a fresh helper. A schema version upgrade drops and
 * recreates every table, which discards all stored rows.
 */
package com.calvelin.doubledate.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_USER = "user";
    public static final String TABLE_HOME_ACTIVITY = "homeactivity";
    public static final String TABLE_CHAT_GROUP = "chat_group";
    public static final String TABLE_DOUBLE_CACHE = "double_cache";
    public static final String TABLE_CONTACT_LIST = "contact_list";
    public static final String TABLE_REMOTE_FILE = "remote_file";
    public static final String TABLE_EXTRA_INFO = "extra_info";
    /**
     * onCreate and onUpgrade iterate over this array, so a table constant left out of it is never
     * created or dropped.
     */
    public static final String[] TABLE_NAMES = new String[]{TABLE_USER, TABLE_HOME_ACTIVITY, TABLE_CHAT_GROUP,
            TABLE_CONTACT_LIST, TABLE_REMOTE_FILE, TABLE_DOUBLE_CACHE, TABLE_EXTRA_INFO};
    private static final String FIELD_ID = "id";
    private static final String FIELD_CONTENT = "content";
    /**
     * Raising this value runs onUpgrade on existing installs, which wipes all cached content.
     */
    private static final int DB_VERSION = 23;
    private static DatabaseHelper instance;

    private DatabaseHelper(final Context context) {
        super(context, databaseFileName(), null, DB_VERSION);
    }

    public static DatabaseHelper getInstance(final Context context) {
        if (instance == null) {
            // The application context is stored, so the long-lived singleton holds no Activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private static String databaseFileName() {
        return "doubledate_demo.db";
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        for (String tableName : TABLE_NAMES) {
            String createTableSql = new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (")
                    .append(FIELD_ID).append(" TEXT PRIMARY KEY, ").append(FIELD_CONTENT).append(" TEXT);").toString();
            sqLiteDatabase.execSQL(createTableSql);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        for (String tableName : TABLE_NAMES) {
            // IF EXISTS lets the drop succeed when a listed table did not exist in the old schema.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
        onCreate(sqLiteDatabase);
    }

    public void closeDatabase() {
        if (instance != null) {
            try {
                // Opening the database writable first gives a handle whose close ends the helper's
                // connection before the instance is cleared.
                final SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            instance = null;
        }
    }
}
