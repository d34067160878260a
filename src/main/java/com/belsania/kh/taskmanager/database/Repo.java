/*
 * Opens a running-apps database helper for the given context and wraps it in a RepoRunningApps
 * exposed to callers.
 */
package com.belsania.kh.taskmanager.database;

import android.content.Context;

public class Repo {
    RunningDatabaseHelper db;
    public RepoRunningApps runningApps;

    public Repo(Context context){
        db = new RunningDatabaseHelper(context);
        runningApps = new RepoRunningApps(db);
    }
}
