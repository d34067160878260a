/*
 * Wraps the ProcessInfo DAO in create, update and lookup-by-package calls that catch SQLException,
 * print it, and return 0 or null instead of throwing.
 */
package app.process;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class ProcessRepository {

    Dao<ProcessInfo, String> dao;

    public ProcessRepository(ProcessDatabase database) {
        try {
            // If this fails the stack trace is printed and dao stays null.
            dao = database.getProcessDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public int update(ProcessInfo info) {
        try {
            return dao.update(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ProcessInfo findByPackageName(String packageName){
        try {
            QueryBuilder<ProcessInfo, String > builder = dao.queryBuilder();
            // Matches rows whose package_name column equals the argument; queryForFirst returns
            // the first match, or null when none exists.
            builder.where().eq("package_name", packageName);
            PreparedQuery<ProcessInfo> preparedQuery = builder.prepare();
            return dao.queryForFirst(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the number of rows inserted, normally 1.
     */
    public int create(ProcessInfo info) {
        try {
            return dao.create(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
