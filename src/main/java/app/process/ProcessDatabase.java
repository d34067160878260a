package app.process;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import p7.e_2;

public class ProcessDatabase extends n7.b_2 {

    private static ProcessDatabase instance;

    private final AtomicInteger openCount = new AtomicInteger(0);

    private e_2<ProcessInfo, String> processDao = null;


    public ProcessDatabase(Context context) {
        // Schema version 1; raising it makes the upgrade hook drop and rebuild the table.
        super(context, "running.sqlite", null, 1);
        openCount.incrementAndGet();
    }

    // Only really closes once the open counter drops to zero
    @Override
    public void close() {
        if (openCount.decrementAndGet() == 0) {
            super.close();
            // Clearing the cached dao makes the next getProcessDao fetch a fresh one after a real
            // close.
            processDao = null;
            instance = null;
        }
    }

    @Override
    public void m(SQLiteDatabase database, y7.c_2 connectionSource) {
        try {
            Log.i(ProcessDatabase.class.getName(), "onCreate");
            z7.e_2.e(connectionSource, ProcessInfo.class);
        } catch (SQLException e) {
            Log.e(ProcessDatabase.class.getName(), "Can't create database", e);
            // Rethrown unchecked so a failed table creation stops the open instead of leaving no
            // table.
            throw new RuntimeException(e);
        }
    }

    // Drops the table and creates it again
    @Override
    public void r(SQLiteDatabase database, y7.c_2 connectionSource, int oldVersion, int newVersion) {
        try {
            Log.i(ProcessDatabase.class.getName(), "onUpgrade");
            // Stored rows are lost on upgrade; nothing is migrated.
            z7.e_2.k(connectionSource, ProcessInfo.class, true);
            onCreate(database);
        } catch (SQLException e) {
            Log.e(ProcessDatabase.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Lazily cached per helper, and not synchronized, so concurrent first calls may each fetch
     * one.
     */
    public e_2<ProcessInfo, String> getProcessDao() throws SQLException {
        if (processDao == null) {
            processDao = h(ProcessInfo.class);
        }
        return processDao;
    }

}
