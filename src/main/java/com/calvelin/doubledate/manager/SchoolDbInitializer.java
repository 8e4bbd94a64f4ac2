/*
 * Ensures the school database file exists in the app's databases folder. It copies the file from a
 * raw resource when the file is absent, when the stored version differs from DB_VERSION, or when
 * its size differs from the resource's.
 */
package com.calvelin.doubledate.manager;

import android.content.res.Resources;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.RawResourceCopier;

import java.io.File;

/**
 * 初始化学校数据库: 先检查db文件是否已存在且版本和大小一致, 否则将db文件从raw目录copy过来
 */
public class SchoolDbInitializer {
    private static final String DB_NAME = "school.db";
    private static final String VERSION_KEY = "school_db_version";
    private static final int DB_VERSION = 1;

    public static void initSchoolDb() {
        File targetFile = getDbFile();

        // A missing version reads as -1, which never equals DB_VERSION, so the file is copied
        // again.
        if (targetFile.exists() && AppPreferences.getInstance(DemoApplication.getInstance()).getInt(VERSION_KEY, -1) == DB_VERSION) {
            Resources res = DemoApplication.getInstance().getResources();
            // Comparing sizes catches a partial or stale copy; a file of the wrong length is
            // overwritten.
            if (targetFile.length() == res.openRawResourceFd(R.raw.music).getLength()) {
                DDLog.debug("appdebug", "db exists");
                return;
            }
        }

        //将raw目录下的school数据库copy过去
        boolean success = RawResourceCopier.copyRawToFile(R.raw.music,
                targetFile, DemoApplication.getInstance());
        if (success) {
            DDLog.debug("appdebug", "school db init success!");
        } else {
            DDLog.debug("appdebug", "school db init failed!");
        }
    }

    private static File getDbFile() {
        // getDbDir ends with a slash, so simple concatenation yields the full file path.
        return new File(getDbDir() + DB_NAME);
    }

    private static String getDbDir () {
        // the app's own databases folder (/data/data/<package>/databases on a device), where
        // RegionDatabaseHelper opens the file
        String databaseDir = DemoApplication.getInstance().getDatabasePath(DB_NAME).getParent() + "/";
        File file = new File(databaseDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return databaseDir;
    }
}
