/*
 * ORMLite open helper for the running.sqlite database, whose one table is mapped from ProcessInfo.
 * onCreate builds the table and onUpgrade drops and rebuilds it, so stored rows are lost on a
 * version change. The ProcessInfo DAO is made on first request and cached. getHelper hands out one
 * shared helper and counts its users; close really closes only when that count returns to zero.
 */
package com.belsania.kh.taskmanager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class RunningDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "running.sqlite";
    /**
     * Raising this value makes onUpgrade drop and recreate the table on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<ProcessInfo, String> mProcessInfoDao = null;

    public RunningDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.i(RunningDatabaseHelper.class.getName(), "onCreate");

            TableUtils.createTable(connectionSource, ProcessInfo.class);
        } catch (SQLException e) {
            Log.e(RunningDatabaseHelper.class.getName(), "Can't create database", e);
            // Wrapped unchecked because the override cannot throw SQLException, so opening the
            // database fails instead of running without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            Log.i(RunningDatabaseHelper.class.getName(), "onUpgrade");
            // The true flag ignores errors, so a missing table does not stop the rebuild.
            TableUtils.dropTable(connectionSource, ProcessInfo.class, true);
            // The base class's one-argument onCreate leads back to the two-argument onCreate
            // above, recreating the table.
            onCreate(sqLiteDatabase);
        } catch (SQLException e) {
            Log.e(RunningDatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    public Dao<ProcessInfo, String> getProcessInfoDao() throws SQLException {
        if (mProcessInfoDao == null) {
            // Cached until close runs for the last user, which sets it back to null.
            mProcessInfoDao = getDao(ProcessInfo.class);
        }
        return mProcessInfoDao;
    }

    private static RunningDatabaseHelper helper;

    public static synchronized RunningDatabaseHelper getHelper(Context context) {
        if (helper == null) {
            helper = new RunningDatabaseHelper(context);
        }
        // Every call counts, the first included, so each caller must call close exactly once.
        usageCounter.incrementAndGet();
        return helper;
    }

    private static final AtomicInteger usageCounter = new AtomicInteger(0);

    @Override
    public void close() {
        // Only the last user really closes the database and clears the cached DAO and singleton,
        // so the next getHelper builds a fresh helper. It holds getHelper's lock, so no caller is
        // handed the helper while it is being closed.
        synchronized (RunningDatabaseHelper.class) {
            if (usageCounter.decrementAndGet() == 0) {
                super.close();
                mProcessInfoDao = null;
                helper = null;
            }
        }
    }
}
