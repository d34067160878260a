/*
 * Reads device and package state for the task manager screens, and wraps each reading in an RxJava
 * Observable, so no work runs until something subscribes. Storage, memory and cache figures come
 * from Util helpers, from ActivityManager, and from CachePath objects built from the shared
 * CachePathFormat. App lists come from PackageManager and are turned into AppInfo or CacheInfo
 * entries. Total RAM is stored in GeneralPreferenceHelper, with -1 as the unset marker, and both
 * getMemoryTotal and getMemoryUsed read it. Some observables are pinned to an io thread and
 * deliver on the Android main thread; the rest run on whatever thread subscribes.
 */
package com.belsania.kh.taskmanager.model;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.Formatter;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.model.entries.CachePath;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.model.entries.StorageInfo;
import com.belsania.kh.taskmanager.model.preferences.GeneralPreferenceHelper;
import com.belsania.kh.taskmanager.util.Util;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@AppScope
public class TaskScannerModel {
	/**
	 * Method name looked up by reflection on the PackageManager's runtime class in the
	 * constructor.
	 */
	private static final String PACKAGE_SIZE_INFO = "getPackageSizeInfo";
	private CachePathFormat mCachePathFormat;
	private ActivityManager mActivityManager;
	private PackageManager mPackageManager;
	private TaskManagerApp mApp;
	/**
	 * Holds the reflected method that takes a package name and an IPackageStatsObserver; it stays
	 * null when the lookup fails, because the exception is swallowed.
	 */
	private Method mPackageSizeInfo;
	/**
	 * Stores the total RAM figure so it is measured only once; it is built in the constructor from
	 * the app rather than injected.
	 */
	private GeneralPreferenceHelper mGeneralPreferenceHelper;

	@Inject
	public TaskScannerModel(ActivityManager activityManager,
							PackageManager packageManager,
							CachePathFormat cachePathFormat,
							TaskManagerApp app) {
		mCachePathFormat = cachePathFormat;
		mActivityManager = activityManager;
		mPackageManager = packageManager;
		mApp = app;

		try {
			// getMethod finds only public methods, searching the class and its supertypes, so a
			// non-public method also leaves mPackageSizeInfo null.
			mPackageSizeInfo = mPackageManager.getClass().getMethod(PACKAGE_SIZE_INFO,
					String.class, IPackageStatsObserver.class);
		} catch (NoSuchMethodException e) {
		}

		mGeneralPreferenceHelper = new GeneralPreferenceHelper(app);
	}

	/**
	 * Sums the external cache size (CachePath type 1) of every installed package that Util.isAvoid
	 * does not exclude, then emits that single total. If no package qualifies, it emits 0.
	 */
	public Observable<Long> getTotalCacheSize() {
		return Observable.fromCallable(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				List<ApplicationInfo> apps = mPackageManager
						.getInstalledApplications(PackageManager.GET_META_DATA);
				long size = 0;

				// The whole scan runs on an io thread because each CachePath walks a directory to
				// get its size.
				for (ApplicationInfo info : apps) {
					if (!Util.isAvoid(info.packageName)) {
						// cache path type 1: external cache
						CachePath cachePath = new CachePath(mCachePathFormat, info.packageName,
								1);
						size += cachePath.getSize();
					}
				}

				return size;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Get size of used storage.
	 *
	 * @return {@link Observable} only emit size of used storage in byte unit
	 */
	public Observable<Long> getStorageUsedSize() {
		return Observable.fromCallable(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				// The used figure comes from whatever StorageInfo Util.getMaxStorageSize picks, so
				// it reflects that one volume only.
				StorageInfo storageInfo = Util.getMaxStorageSize();
				return storageInfo.getUsed();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Get size of total installed memory.
	 *
	 * @return {@link Observable} only emit size of total RAM in byte unit
	 */
	public Observable<Long> getMemoryTotal() {
		// Unlike its neighbours this sets no schedulers, so the preference read and any first-time
		// measurement run on the subscribing thread.
		return Observable.fromCallable(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				long total = mGeneralPreferenceHelper.getTotalMemory();

				// -1 means no total is stored yet: the first call measures with
				// Util.getTotalMemory and saves the result, and later calls only read the
				// preference.
				if (total == -1) {
					total = Util.getTotalMemory(mApp);
					mGeneralPreferenceHelper.setTotalMemory(total);
				}

				return total;
			}
		});
	}

	/**
	 * Get size of free memory.
	 *
	 * @return {@link Observable} only emit size of free RAM in byte unit
	 */
	public Observable<Long> getMemoryFree() {
		return Observable.fromCallable(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				return Util.getAvailableMemory(mApp);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Get size of used memory.
	 *
	 * @return {@link Observable} only emit size of used RAM in byte unit
	 */
	public Observable<Long> getMemoryUsed() {
		return Observable.fromCallable(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				// Free memory is read fresh on every call, while the total comes from the same
				// preference as getMemoryTotal. For example, a stored total of 4,000,000,000 with
				// 1,500,000,000 free emits 2,500,000,000.
				long free = Util.getAvailableMemory(mApp);
				long total = mGeneralPreferenceHelper.getTotalMemory();

				if (total == -1) {
					total = Util.getTotalMemory(mApp);
					mGeneralPreferenceHelper.setTotalMemory(total);
				}

				return total - free;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Get used storage in percent scale.
	 *
	 * @return {@link Observable} for only calculating, not necessary to use Schedulers.
	 */
	public Observable<SizeInfo> getPercentageUsedStorage() {
		return Observable.fromCallable(new Callable<SizeInfo>() {
			@Override
			public SizeInfo call() throws Exception {
				// The free percentage is computed first and the used percentage is its complement;
				// the emitted SizeInfo pairs the used percentage with the total storage size.
				StorageInfo storageInfo = Util.getMaxStorageSize();
				float percentAvail = ((storageInfo.getFree() * 100) / storageInfo.getTotal());
				float percentUsed = 100.0f - percentAvail;
				return new SizeInfo(percentUsed, storageInfo.getTotal());
			}
		});
	}

	/**
	 * Get RAM usage in percent scale.
	 *
	 * @return {@link Observable} for only calculating, not necessary to use Schedulers.
	 */
	public Observable<SizeInfo> getPercentageUsedRAM() {
		// Sets no schedulers, so the memory snapshot is taken on the subscribing thread at
		// subscription time, not when the Observable is built.
		return Observable.fromCallable(new Callable<SizeInfo>() {
			@Override
			public SizeInfo call() throws Exception {
				ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
				mActivityManager.getMemoryInfo(mi);
				long totalMemory = 0;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					// totalMem was introduced in API 16 onwards
					totalMemory = mi.totalMem;
				} else {
					// Before API 16 MemoryInfo has no total, so the figure is measured through
					// Util instead of the stored preference.
					totalMemory = Util.getTotalMemory(mApp);
				}
				// availMem and totalMemory are longs, so the division truncates before the float
				// conversion: 1,500 MB free of 4,000 MB gives 150,000 / 4,000 = 37, and
				// percentUsed is 63.0. A total of zero makes the division throw
				// ArithmeticException, which fromCallable delivers as onError.
				float percentAvail = (mi.availMem * 100) / totalMemory;
				float percentUsed = 100.0f - percentAvail;
				return new SizeInfo(percentUsed, totalMemory);
			}
		});
	}

	/**
	 * Get free RAM size in percent scale
	 *
	 * @return {@link Observable} for only calculating, not necessary to use Schedulers.
	 */
	public Observable<SizeInfo> getPercentageFreeRAM() {
		return Observable.fromCallable(new Callable<SizeInfo>() {
			@Override
			public SizeInfo call() throws Exception {
				ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
				mActivityManager.getMemoryInfo(mi);
				long totalMemory;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					// totalMem was introduced in API 16 onwards
					totalMemory = mi.totalMem;
				} else {
					totalMemory = Util.getTotalMemory(mApp);
				}
				// Uses the same truncating long division as getPercentageUsedRAM, but emits the
				// free percentage itself, for example 37.0 for 1,500 of 4,000.
				float percentAvail = (mi.availMem * 100) / totalMemory;
				return new SizeInfo(percentAvail, totalMemory);
			}
		});
	}

	/**
	 * Builds an AppInfo for one package. It emits null rather than an error when the package is
	 * unknown or carries the FLAG_SYSTEM bit, and it runs on the subscribing thread.
	 */
	public Observable<AppInfo> getAppInfo(final String packageName) {
		return Observable.fromCallable(new Callable<AppInfo>() {
			@Override
			public AppInfo call() throws Exception {
				try {
					ApplicationInfo info = mPackageManager.getApplicationInfo(packageName,
							PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES
									| PackageManager.GET_UNINSTALLED_PACKAGES);

					if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
						try {
							PackageInfo packageInfo = mPackageManager.getPackageInfo(info.packageName,
									PackageManager.GET_PERMISSIONS);

							String appName = info.loadLabel(mPackageManager).toString().trim();
							File apkFile = new File(info.sourceDir);
							// The size is the length of the base APK at sourceDir only;
							// File.length returns 0 when the file cannot be read.
							long size = apkFile.length();

							AppInfo appInfo = new AppInfo();
							appInfo.setName(appName);
							appInfo.setPackageName(info.packageName);
							appInfo.setPermissions(packageInfo.requestedPermissions);
							// The version text joins name and code, for example versionName "2.1"
							// and versionCode 15 give "2.1 (15)". getInstalledApplications stores
							// the name alone.
							appInfo.setVersion(String.format("%s (%d)", packageInfo.versionName, packageInfo.versionCode));
							appInfo.setSize(size);
							appInfo.setLastUpdate(Util.formatDate(apkFile.lastModified()));
							// The APK file's modification time stands in for the update time; it
							// is kept both as formatted text and as raw milliseconds.
							appInfo.setLastModified(apkFile.lastModified());
							appInfo.setSizeText(Formatter.formatFileSize(mApp, size));
							return appInfo;
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				return null;
			}
		});
	}

	/**
	 * Load the user installed applications
	 *
	 * @return {@link Observable} for retrieving each application info
	 */
	public Observable<List<AppInfo>> getInstalledApplications() {
		return Observable.fromCallable(new Callable<List<AppInfo>>() {
			@Override
			public List<AppInfo> call() throws Exception {
				List<AppInfo> infos = new ArrayList<>();

				for (ApplicationInfo info : mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA
						| PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES)) {
					// Keeps only packages that pass both Util filters. A package whose PackageInfo
					// lookup fails is logged and skipped, so the rest of the list still loads.
					if (!Util.isAvoid(info.packageName) && Util.isUserApp(info)) {
						try {
							PackageInfo packageInfo = mPackageManager.getPackageInfo(info.packageName,
									PackageManager.GET_PERMISSIONS);
							String appName = info.loadLabel(mPackageManager).toString().trim();
							File apkFile = new File(info.sourceDir);
							long size = apkFile.length();

							AppInfo appInfo = new AppInfo();
							appInfo.setName(appName);
							appInfo.setPackageName(info.packageName);
							appInfo.setPermissions(packageInfo.requestedPermissions);
							appInfo.setVersion(packageInfo.versionName);
							appInfo.setSize(size);
							appInfo.setLastUpdate(Util.formatDate(apkFile.lastModified()));
							appInfo.setLastModified(apkFile.lastModified());
							appInfo.setSizeText(Formatter.formatFileSize(mApp, size));
							infos.add(appInfo);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				}

				// An empty list is emitted when no package qualifies; it never emits null.
				return infos;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Load all installed applications
	 *
	 * @return {@link Observable} emitting the list of application infos
	 */
	public Observable<List<ApplicationInfo>> loadInstalledApplications() {
		// Returns the raw ApplicationInfo list with no filtering and no schedulers; this is the
		// kind of list getCaches accepts.
		return Observable.fromCallable(new Callable<List<ApplicationInfo>>() {
			@Override
			public List<ApplicationInfo> call() throws Exception {
				return mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA);
			}
		});
	}

	/**
	 * Emits one CacheInfo for each package whose external cache (type 1) is larger than zero,
	 * skipping Util.isAvoid packages. An empty input list completes without emitting. No
	 * schedulers are set, so directory sizing runs on the subscribing thread.
	 */
	public Observable<CacheInfo> getCaches(List<ApplicationInfo> applicationInfos) {
		return Observable.from(applicationInfos)
				.flatMap(new Func1<ApplicationInfo, Observable<CacheInfo>>() {
					@Override
					public Observable<CacheInfo> call(ApplicationInfo info) {
						if (!Util.isAvoid(info.packageName)) {
							// cache path type 1: external cache
							CachePath cachePath = new CachePath(mCachePathFormat, info.packageName,
									1);
							// getSize is called three times in this branch; the check, the stored
							// size and its formatted text each use a separate call.
							if (cachePath.getSize() > 0) {
								CacheInfo cacheInfo = new CacheInfo();
								cacheInfo.setPackageName(info.packageName);
								cacheInfo.setName(Util.getApplicationName(mPackageManager, info.packageName));
								cacheInfo.setSize(cachePath.getSize());
								cacheInfo.setSizeText(Formatter.formatFileSize(mApp, cachePath.getSize()));
								return Observable.just(cacheInfo);
							}
						}
						return Observable.empty();
					}
				});
	}
}
