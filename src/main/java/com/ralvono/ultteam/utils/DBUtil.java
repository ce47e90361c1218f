/*
 * Lazily opens the ultteam-db database once and hands every caller the same DaoSession;
 * synchronized keeps two threads from opening it twice.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;

import com.ralvono.ultteam.model.DaoMaster;
import com.ralvono.ultteam.model.DaoSession;

/**
 * Hands out the one DaoSession of the process, opened on first use.
 */
public class DBUtil {
    private static final String DB_NAME = "ultteam-db";
    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context is kept instead of the caller's, so the helper does not hold
            // on to an activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
