/*
 * Reads city rows from the region database opened through RegionDatabaseHelper, offering fuzzy
 * search, lookup by code and nickname lookup by name. Each method gets a readable database, runs a
 * parameterised query, copies the needed columns out of the cursor and closes it in finally, so no
 * cursor outlives a call. Rows whose name or nickname is empty are never turned into results. The
 * constructor is package-private, and DaoProvider.getCityDao creates the shared instance.
 */
package com.calvelin.doubledate.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDao {

    /**
     * These table and column names must match the schema of the region database; the sort column
     * sets the result order in search.
     */
    public static final String TABLE_NAME = "City";
    public static final String COLUMN_CODE = "cityCode";
    public static final String COLUMN_NAME = "cityName";
    public static final String COLUMN_SPELL = "citySpell";
    public static final String COLUMN_NICK_NAME = "nickName";
    public static final String COLUMN_SORT = "sort";
    /**
     * Upper bound on the rows search asks for; rows dropped by the empty-field filter can make the
     * result shorter.
     */
    private static final int LIMIT = 25;
    public static final String EMPTY = "";
    private SQLiteOpenHelper helper;

    CityDao(Context context) {
        helper = new RegionDatabaseHelper(context);
    }

    /**
     * Returns up to 25 cities whose name or spelling contains the keyword's characters in order,
     * highest sort first. A null keyword becomes empty, which gives the pattern "%" and matches
     * every non-null value.
     */
    public List<City> search(String keyword) {
        if (keyword == null) {
            keyword = new String();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("%");// 左匹配
        // Each character is followed by a wildcard, so "bj" gives "%b%j%" and matches any value
        // with b and later j, with gaps allowed.
        for (int i = 0; i < keyword.length(); i++) {
            sb.append(keyword.charAt(i));
            sb.append("%");
        }

        SQLiteDatabase db = helper.getReadableDatabase();

        StringBuffer sql = new StringBuffer();
        // The name column is matched against the pattern as typed, and the spelling column against
        // its upper-cased form, e.g. "%B%J%".
        sql.append("SELECT ").append("*").append(" FROM ")
                .append(TABLE_NAME).append(" WHERE ").append(COLUMN_NAME)
                .append(" LIKE ?").append(" OR ")
                .append(COLUMN_SPELL).append(" LIKE ?")
                .append(" ORDER BY ")
                .append(COLUMN_SORT).append(" DESC").append(" LIMIT ")
                .append(LIMIT);
        // the patterns are passed as bound arguments
        String[] args = new String[]{sb.toString(), sb.toString().toUpperCase()};

        Cursor cursor = null;
        List<City> list = new ArrayList<City>();
        // If the database is not open, the empty list is returned without querying.
        if (db.isOpen()) {
            try {
                cursor = db.rawQuery(sql.toString(), args);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String cityName = cursor.getString(cursor
                                .getColumnIndex(COLUMN_NAME));
                        String nickName = cursor.getString(cursor
                                .getColumnIndex(COLUMN_NICK_NAME));
                        int sort = cursor.getInt(cursor
                                .getColumnIndex(COLUMN_SORT));
                        // LIMIT is applied before this filter, so rows lacking a name or nickname
                        // reduce the count returned.
                        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(nickName)) {
                            City city = new City();
                            city.cityName = cityName;
                            city.nickName = nickName;
                            list.add(city);
                        }
                    }
                }
            } catch (Exception e) {
                // Query errors are only printed, and the cities read before the error are still
                // returned.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Returns null only for an empty code. Otherwise it returns a City whose fields stay empty
     * when no row matches, the row's name or nickname is empty, the database is not open or the
     * query fails.
     */
    public City findByCode(String code) {
        City city = null;
        if (!TextUtils.isEmpty(code)) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String[] columns = new String[]{COLUMN_NAME, COLUMN_NICK_NAME};
            String selection = COLUMN_CODE + " = ?";
            String[] selectionArgs = new String[]{String.valueOf(code)};

            Cursor cursor = null;
            city = new City();
            if (db.isOpen()) {
                try {
                    cursor = db.query(TABLE_NAME, columns, selection,
                            selectionArgs, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        // When several rows share the code, only the first one is used.
                        if (cursor.moveToFirst()) {
                            String cityName = cursor.getString(cursor
                                    .getColumnIndex(COLUMN_NAME));
                            String nickName = cursor.getString(cursor
                                    .getColumnIndex(COLUMN_NICK_NAME));
                            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(nickName)) {
                                city.cityName = cityName;
                                city.nickName = nickName;
                            }
                        }
                    }
                } catch (Exception e) {

                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }
        return city;
    }

    /**
     * Returns null for an empty name. Otherwise it returns the stored nickname, or cityName itself
     * when no row matches, the nickname is empty or the query fails; e.g. an unknown "Foo" yields
     * "Foo".
     */
    public String findNickName(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] columns = new String[]{COLUMN_NICK_NAME};
        String selection = COLUMN_NAME + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(cityName)};

        Cursor cursor = null;
        String nickName = EMPTY;
        if (db.isOpen()) {
            try {
                cursor = db.query(TABLE_NAME, columns, selection,
                        selectionArgs, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        nickName = cursor.getString(cursor
                                .getColumnIndex(COLUMN_NICK_NAME));
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = EMPTY;
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return TextUtils.isEmpty(nickName) ? cityName : nickName;
    }
}
