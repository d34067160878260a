package app.process;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;

import java.sql.SQLException;

import p7.e_2;

import v7.g_2;

public class ProcessRepository {

    e_2<ProcessInfo, String> dao;

    public ProcessRepository(ProcessDatabase database) {
        try {
            dao = database.getProcessDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 when the write throws, so callers cannot tell a failure from a row count of zero.
     */
    public int update(ProcessInfo info) {
        try {
            return dao.B(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Matches on the package_name column and returns the first hit, or null on no match or on
     * error.
     */
    public ProcessInfo findByPackageName(String packageName){
        try {
            g_2<ProcessInfo, String > builder = dao.q();
            builder.i().c("package_name", packageName);
            v7.e_2<ProcessInfo> preparedQuery = builder.y();
            return dao.n(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like update, a failure is logged and reported as 0.
     */
    public int create(ProcessInfo info) {
        try {
            return dao.e(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
