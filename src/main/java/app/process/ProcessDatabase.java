/*
 * Opens the "running.sqlite" SQLite database at schema version 1 through OrmLite, with one table
 * mapped from ProcessInfo. The table is created on first open and dropped and rebuilt on a version
 * change, which loses stored rows. getProcessDao builds its DAO once and caches it until close()
 * really closes the helper.
 */
package app.process;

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

public class ProcessDatabase extends OrmLiteSqliteOpenHelper {

    private static ProcessDatabase instance;

    /**
     * Each instance starts this at one in its constructor, so a single close() call on a fresh
     * instance brings it to zero and closes it.
     */
    private final AtomicInteger openCount = new AtomicInteger(0);

    private Dao<ProcessInfo, String> processDao = null;


    public ProcessDatabase(Context context) {
        super(context, "running.sqlite", null, 1);
        openCount.incrementAndGet();
    }

    // Only really closes once the open counter drops to zero
    @Override
    public void close() {
        if (openCount.decrementAndGet() == 0) {
            super.close();
            processDao = null;
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.i(ProcessDatabase.class.getName(), "onCreate");
            // Failures are rethrown unchecked so the open aborts rather than leaving a database
            // without its table.
            TableUtils.createTable(connectionSource, ProcessInfo.class);
        } catch (SQLException e) {
            Log.e(ProcessDatabase.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    // Drops the table and creates it again
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            Log.i(ProcessDatabase.class.getName(), "onUpgrade");
            // The true flag ignores errors such as a missing table, so the drop still goes on to
            // re-creation.
            TableUtils.dropTable(connectionSource, ProcessInfo.class, true);
            onCreate(database);
        } catch (SQLException e) {
            Log.e(ProcessDatabase.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    public Dao<ProcessInfo, String> getProcessDao() throws SQLException {
        if (processDao == null) {
            processDao = getDao(ProcessInfo.class);
        }
        return processDao;
    }

}
