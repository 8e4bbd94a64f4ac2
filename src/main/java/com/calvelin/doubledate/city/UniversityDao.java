/*
 * Searches university names in the region database opened through RegionDatabaseHelper, matching
 * the keyword loosely against the name or pinyin column. The keyword becomes a LIKE pattern, the
 * query runs with bound arguments, non-empty names are copied into a list, and the cursor is
 * closed in finally. DaoProvider.getUniversityDao creates the shared instance through the
 * package-private constructor.
 */
package com.calvelin.doubledate.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UniversityDao {

    public static final String TABLE_UNIVERSITIES = "t_universities";
    public static final String COLUMN_NAME = "m_nUniversity_Name";
    public static final String COLUMN_PINYIN = "m_nUniversity_Pinyin";
    private static final int LIMIT = 30;
    private SQLiteOpenHelper helper;

    UniversityDao(Context context) {
        helper = new RegionDatabaseHelper(context);
    }

    /**
     * Returns at most 30 names in the order the database yields them, since the query has no ORDER
     * BY. A null keyword becomes "%" and matches all non-null names.
     */
    public List<String> search(String keyword) {
        if (keyword == null) {
            keyword = new String();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("%");// 左匹配
        // Wildcards are interleaved, so "qh" becomes "%q%h%": the characters must appear in order
        // but need not be adjacent.
        for (int i = 0; i < keyword.length(); i++) {
            sb.append(keyword.charAt(i));
            sb.append("%");
        }

        SQLiteDatabase db = helper.getReadableDatabase();

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ").append(COLUMN_NAME).append(" FROM ").append(TABLE_UNIVERSITIES).append(" WHERE ").append
                (COLUMN_NAME).append(" LIKE ?").append(" OR ").append(COLUMN_PINYIN).append(" LIKE ?")
                .append(" LIMIT ").append(LIMIT);
        // the patterns are passed as bound arguments
        String[] args = new String[]{sb.toString(), sb.toString()};

        Cursor cursor = null;
        List<String> list = new ArrayList<>();
        // If the database is not open, or the query throws, the names collected so far are
        // returned, possibly none.
        if (db.isOpen()) {
            try {
                cursor = db.rawQuery(sql.toString(), args);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                        if (!TextUtils.isEmpty(name)) {
                            list.add(name);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }
}
