/*
 * Opens the app's SQLite database through ORMLite, creates the Message table when the database is
 * first made, and hands out a cached DAO for Message rows. One helper obtained from
 * OpenHelperManager is kept in a static field and reused.
 */
package com.zallalix.appcontroller.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zallalix.appcontroller.model.Message;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "app_controller.db";
    private static final int DATABASE_VERSION = 2;
    private static DatabaseHelper mDatabaseHelper;
    private Dao<Message, Integer> mMessageDao;

    /**
     * The context from the first call decides which helper is cached; later calls return it
     * whatever context they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = OpenHelperManager.getHelper(
                    context, DatabaseHelper.class);
        }
        return mDatabaseHelper;
    }

    /**
     * OpenHelperManager builds the helper by reflection, so this public Context constructor must
     * stay.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connection) {
        // Table creation is left to Message.create, which receives ORMLite's connection source.
        Message.create(connection);
    }

    /**
     * Nothing runs here, so raising DATABASE_VERSION leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connection, int oldVersion, int newVersion) {

    }

    /**
     * The DAO is looked up once and cached; a SQLException from getDao reaches the caller.
     */
    public Dao<Message, Integer> getMessageDao() throws SQLException {
        if (mMessageDao == null) {
            mMessageDao = getDao(Message.class);
        }
        return mMessageDao;
    }
}
