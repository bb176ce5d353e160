/*
 * Opens the app's local greenDAO database news.db once per process and shares one session from it
 * through getDaoSession.
 */
package com.cyvinex.cooperationdhw.shiyige.base;

import android.app.Application;

import com.cyvinex.cooperationdhw.shiyige.greendao.DaoMaster;
import com.cyvinex.cooperationdhw.shiyige.greendao.DaoSession;

public class MyApplication extends Application {
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // DevOpenHelper drops and recreates all tables when the schema version changes, so saved
        // news is lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "news.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
