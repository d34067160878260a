/*
 * Thin wrapper over the ORMLite DAO for ProcessInfo rows with a String id, giving insert, update,
 * delete and two queries. No method throws: each catches SQLException, prints its stack trace and
 * returns a fallback, 0 rows for writes and null for queries, so callers test the result instead.
 * If the DAO cannot be obtained in the constructor, the field stays null.
 */
package com.belsania.kh.taskmanager.database;

import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class RepoRunningApps {
    Dao<ProcessInfo, String> mProcessInfos;

    public RepoRunningApps(RunningDatabaseHelper db) {
        try {
            mProcessInfos = db.getProcessInfoDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int create(ProcessInfo processInfo) {
        int count = 0;
        try {
            // ORMLite reports the number of rows changed, normally 1; a failure leaves count at 0.
            count = mProcessInfos.create(processInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    public int update(ProcessInfo processInfo) {
        int count = 0;
        try {
            count = mProcessInfos.update(processInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    public int delete(ProcessInfo processInfo) {
        int count = 0;
        try {
            count = mProcessInfos.delete(processInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    public ProcessInfo getByPackageName(String packageName) {
        ProcessInfo app = null;
        try {

            QueryBuilder<ProcessInfo, String> qb = mProcessInfos.queryBuilder();
            // Matches the column named package_name exactly; queryForFirst gives the first
            // matching row, or null when none matches.
            qb.where().eq("package_name", packageName);

            PreparedQuery<ProcessInfo> pq = qb.prepare();

            app = mProcessInfos.queryForFirst(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return app;
    }

    public List<ProcessInfo> getAll() {
        List<ProcessInfo> list = null;
        try {
            // On failure the method returns null, not an empty list.
            list = mProcessInfos.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
