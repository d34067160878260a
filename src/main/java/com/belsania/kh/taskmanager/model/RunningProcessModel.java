/*
 * Collects installed apps that are running or were recently used and turns them into ProcessInfo
 * entries, split into user and system apps. The source depends on the API level: from Android N it
 * reads UsageStatsManager, and below that it reads the android-processes library's list of running
 * processes. The per-app Observables build entries inside flatMap, emitting one ProcessInfo or
 * nothing, so failed lookups and entries of the other type simply drop out. On N and up the
 * running flag comes from the last termination time kept in Repo rather than from the system.
 */
package com.belsania.kh.taskmanager.model;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.database.Repo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.belsania.kh.taskmanager.util.Util;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@AppScope
public class RunningProcessModel {
    private ActivityManager mActivityManager;
    private PackageManager mPackageManager;
    private TaskManagerApp mApp;
    /**
     * Built from the app in the constructor rather than injected; getRunningApps reads each
     * package's last termination time from it.
     */
    private Repo mRepo;

    @Inject
    public RunningProcessModel(ActivityManager activityManager, PackageManager packageManager, TaskManagerApp app) {
        mActivityManager = activityManager;
        mPackageManager = packageManager;
        mApp = app;
        mRepo = new Repo(app);
    }


    /**
     * Emits a single Set of package names with Util.isAvoid entries left out. fromCallable runs
     * the body only on subscription, and any exception thrown inside reaches onError. The HashSet
     * keeps each package once even when several daily usage buckets list it.
     */
    public Observable<Set<String>> getRunningAppsPackageName() {
        return Observable.fromCallable(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws Exception {
                Set<String> packageNames = new HashSet<>();
                // From API 24 the list comes from daily usage stats over the past year. Lower
                // levels read android-processes' process list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Calendar cal = Calendar.getInstance();
                    // Start of the query window, one year before now.
                    cal.add(Calendar.YEAR, -1);
                    UsageStatsManager usageStatsManager = (UsageStatsManager) mApp.getSystemService(Context.USAGE_STATS_SERVICE);
                    List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, cal.getTimeInMillis(), System.currentTimeMillis());
                    for (UsageStats usageStats : stats) {
                        if (!Util.isAvoid(usageStats.getPackageName())) {
                            packageNames.add(usageStats.getPackageName());
                        }
                    }
                } else {
                    for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
                        if (!Util.isAvoid(process.getPackageName())) {
                            packageNames.add(process.getPackageName());
                        }
                    }
                }
                return packageNames;
            }
        });
    }


    /**
     * Emits only entries whose type equals type (ProcessInfo.USER_APP or SYSTEM_APP), so a caller
     * that wants both lists calls this once per type.
     */
    public Observable<ProcessInfo> getRunningApps(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return loadUsageStatistics(type)
                    .flatMap(new Func1<ProcessInfo, Observable<ProcessInfo>>() {
                        @Override
                        public Observable<ProcessInfo> call(ProcessInfo processInfo) {
                            // With no repo entry, lastTerminate stays 0, so diff is about the
                            // current epoch time and the app counts as running.
                            ProcessInfo infoInRepo = mRepo.runningApps.getByPackageName(processInfo.getPackageName());
                            long lastTerminate = 0;
                            if (infoInRepo != null) {
                                lastTerminate = infoInRepo.getLastTerminateTime();
                            }
                            long now = System.currentTimeMillis();
                            long diff = now - lastTerminate;
                            // An app terminated within the last ten minutes reads as stopped. For
                            // example, an app ended 3 minutes ago gives diff 180000 ms, which is
                            // not above 600000, so running is false. An app ended 11 minutes ago
                            // gives 660000, so running is true.
                            boolean running = diff > TimeUnit.MINUTES.toMillis(10);
                            processInfo.setRunning(running);
                            return Observable.just(processInfo);
                        }
                    });
        } else {
            return loadRunningProcessesFromHigherSDK(type);
        }
    }

    /**
     * Builds entries from ActivityManager's running process list and treats each process name as a
     * package name. A name with no installed package makes getPackageInfo throw, and the catch
     * drops that process. Entries carry name, package and memory size but no running flag.
     */
    private Observable<ProcessInfo> loadRunningProcessesFromLowerSDK(int type) {
        return Observable.from(mActivityManager.getRunningAppProcesses())
                .flatMap(new Func1<ActivityManager.RunningAppProcessInfo, Observable<ProcessInfo>>() {
                    @Override
                    public Observable<ProcessInfo> call(ActivityManager.RunningAppProcessInfo process) {
                        try {
                            PackageInfo packageInfo = mPackageManager.getPackageInfo(process.processName, PackageManager.GET_PERMISSIONS);
                            int myType;
                            // Trimmed so that a label made only of whitespace also counts as empty
                            // and is skipped.
                            String appName = packageInfo.applicationInfo.loadLabel(mPackageManager).toString().trim();
                            if (!Util.isAvoid(packageInfo.packageName) && !TextUtils.isEmpty(appName)) {
                                if (Util.isUserApp(packageInfo.applicationInfo))
                                    myType = ProcessInfo.USER_APP;
                                else
                                    myType = ProcessInfo.SYSTEM_APP;
                                if (myType == type) {
                                    ProcessInfo processInfo = new ProcessInfo(myType);
                                    processInfo.setPackageName(packageInfo.packageName);
                                    // Multiplying by 1024L does the arithmetic in long;
                                    // Formatter.formatFileSize then reads the result as a byte
                                    // count.
                                    long size = Util.getTotalMemoryOfApp(mActivityManager, process.pid) * 1024L;
                                    processInfo.setSize(size);
                                    processInfo.setSizeText(Formatter.formatFileSize(mApp, size));
                                    processInfo.setName(appName);
                                    return Observable.just(processInfo);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Reached when the package is filtered out, its type differs from the one
                        // requested, or the lookup failed.
                        return Observable.empty();
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Observable<ProcessInfo> loadUsageStatistics(int type) {
        // The window covers roughly the two seconds before the query; queryAndAggregateUsageStats
        // returns one aggregated UsageStats per package, keyed by package name.
        long from = System.currentTimeMillis() - 2000;

        UsageStatsManager usageStatsManager = (UsageStatsManager) mApp.getSystemService(Context.USAGE_STATS_SERVICE);

        Map<String, UsageStats> map = usageStatsManager.queryAndAggregateUsageStats(from, System.currentTimeMillis());

        // Unlike the process-based paths, no memory size is set here. The entry carries the
        // last-used time instead, and getRunningApps sets running afterwards.
        return Observable.from(map.values())
                .flatMap(new Func1<UsageStats, Observable<ProcessInfo>>() {
                    @Override
                    public Observable<ProcessInfo> call(UsageStats stats) {
                        try {
                            // Flags 0 asks only for basic PackageInfo; a package that is no longer
                            // installed throws and is dropped by the catch.
                            PackageInfo packageInfo = mPackageManager.getPackageInfo(stats.getPackageName(), 0);
                            String appName = packageInfo.applicationInfo.loadLabel(mPackageManager).toString();

                            if (!Util.isAvoid(stats.getPackageName()) && !appName.isEmpty()) {
                                int myType;
                                if (Util.isUserApp(packageInfo.applicationInfo))
                                    myType = ProcessInfo.USER_APP;
                                else
                                    myType = ProcessInfo.SYSTEM_APP;
                                if (myType == type) {
                                    ProcessInfo processInfo = new ProcessInfo(myType);
                                    processInfo.setName(appName);
                                    processInfo.setPackageName(stats.getPackageName());
                                    processInfo.setLastModified(stats.getLastTimeUsed());
                                    return Observable.just(processInfo);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        return Observable.empty();
                    }
                });
    }

    /**
     * Lists processes from android-processes. Every entry that is kept is marked running.
     */
    private Observable<ProcessInfo> loadRunningProcessesFromHigherSDK(int type) {
        return Observable.from(AndroidProcesses.getRunningAppProcesses())
                .flatMap(new Func1<AndroidAppProcess, Observable<ProcessInfo>>() {
                    @Override
                    public Observable<ProcessInfo> call(AndroidAppProcess process) {
                        try {
                            // The lookup goes through the process object with mApp as the Context.
                            // A package that is no longer installed throws NameNotFoundException,
                            // which is ignored, so that process yields nothing.
                            PackageInfo packageInfo = process.getPackageInfo(mApp, 0);
                            int myType;
                            String appName = packageInfo.applicationInfo.loadLabel(mPackageManager).toString();
                            if (!Util.isAvoid(process.getPackageName()) && !appName.isEmpty()) {
                                if (Util.isUserApp(packageInfo.applicationInfo))
                                    myType = ProcessInfo.USER_APP;
                                else
                                    myType = ProcessInfo.SYSTEM_APP;
                                if (myType == type) {
                                    ProcessInfo processInfo = new ProcessInfo(myType);
                                    processInfo.setRunning(true);
                                    processInfo.setName(appName);
                                    processInfo.setPackageName(process.getPackageName());
                                    // pid from the library process is passed to Util to read the
                                    // app's memory, then scaled by 1024L as in
                                    // loadRunningProcessesFromLowerSDK.
                                    long size = Util.getTotalMemoryOfApp(mActivityManager, process.pid) * 1024L;
                                    processInfo.setSize(size);
                                    processInfo.setSizeText(Formatter.formatFileSize(mApp, size));
                                    return Observable.just(processInfo);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        return Observable.empty();
                    }
                });
    }
}
