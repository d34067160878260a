/*
 * Ends background processes for chosen packages and deletes their cache directories. Each task is
 * an RxJava Observable that works on an io thread and reports a Boolean on the Android main
 * thread. On Android N and later each kill is also recorded, keyed by package name, in the
 * running-apps table of a Repo created from the app. Cache directory paths come from format
 * strings in the injected CachePathFormat, filled in with each package name.
 */
package com.belsania.kh.taskmanager.model;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.database.Repo;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.model.entries.CachePath;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that kills app processes and deletes application cache directories.
 */
@AppScope
public class TerminatorModel {
	private static final String FREE_STORAGE_AND_NOTIFY = "freeStorageAndNotify";
	private ActivityManager mActivityManager;
	private PackageManager mPackageManager;
	private TaskManagerApp mApp;
	private CachePathFormat mCachePathFormat;
	/**
	 * Opened in the constructor from the app rather than injected; here it serves only the
	 * running-apps records.
	 */
	private Repo mRepo;

	@Inject
	public TerminatorModel(ActivityManager activityManager,
							 PackageManager packageManager,
							 TaskManagerApp app,
							 CachePathFormat cachePathFormat) {
		mActivityManager = activityManager;
		mPackageManager = packageManager;
		mApp = app;
		mCachePathFormat = cachePathFormat;
		mRepo = new Repo(app);
	}

	/**
	 * Calls killBackgroundProcesses for each package in set iteration order and emits true once
	 * the loop ends; an empty set emits true without doing anything. An exception from
	 * ActivityManager or Repo goes to onError and leaves later packages untouched.
	 */
	public Observable<Boolean> killAllAppProcesses(final Set<String> packageNames) {
		return Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				for (String packageName : packageNames) {
					mActivityManager.killBackgroundProcesses(packageName);
					// Terminate times are recorded only from API 24 on; on older versions the kill
					// is the whole effect.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						ProcessInfo processInfo = mRepo.runningApps.getByPackageName(packageName);
						boolean isExist = processInfo != null ? true : false;
						// Not want to create duplicate item in DB
                        if (isExist) {
                            // An existing row is updated in place, so each package keeps a single
                            // record holding its latest terminate time.
                            processInfo.setLastTerminateTime(System.currentTimeMillis());
                            mRepo.runningApps.update(processInfo);
                        } else {
                            // The first kill of a package creates its row with just the package
                            // name and the terminate time.
                            processInfo = new ProcessInfo();
                            processInfo.setPackageName(packageName);
                            processInfo.setLastTerminateTime(System.currentTimeMillis());
                            mRepo.runningApps.create(processInfo);
                        }
					}
				}
				return true;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Delete list of  cache directories of user selected applications.
	 */
	public Observable<Boolean> deleteApplicationCacheFiles(final List<CacheInfo> cacheInfos, @CachePath.Type final int type) {
		// Stops at the first IOException and emits false; directories already deleted stay
		// deleted, and the remaining ones are left alone. Any other exception reaches onError
		// instead.
		return Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				try {
					for (CacheInfo cacheInfo : cacheInfos) {
						String path = "";

						// type 1: external cache, type 0: download cache
						if (type == 1) {
							// A null external cache format is never passed to String.format.
							if (mCachePathFormat.getExternalCacheDir() != null) {
								path = String.format(mCachePathFormat.getExternalCacheDir(), cacheInfo.getPackageName());
							}
						} else if (type == 0) {
							// Type 0 fills the download cache format with the package name; any
							// other type value formats no path.
							path = String.format(mCachePathFormat.getDownloadCacheDir(), cacheInfo.getPackageName());
						}

						// Commons IO deleteDirectory removes the directory and its contents
						// recursively, does nothing when it does not exist, and throws IOException
						// when deletion fails.
						FileUtils.deleteDirectory(new File(path));
					}
				} catch (IOException ex) {
					ex.printStackTrace();
					return false;
				}

				return true;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
