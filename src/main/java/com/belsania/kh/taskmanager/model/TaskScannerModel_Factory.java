/*
 * Creates TaskScannerModel for dependency injection. It keeps one Provider per constructor
 * argument, and each get call pulls a value from every Provider and passes them to the constructor
 * in its parameter order. The static create method is shorthand for the constructor.
 */
package com.belsania.kh.taskmanager.model;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskScannerModel_Factory implements Factory<TaskScannerModel> {
  private final Provider<ActivityManager> activityManagerProvider;
  
  private final Provider<PackageManager> packageManagerProvider;
  
  private final Provider<CachePathFormat> cachePathFormatProvider;
  
  private final Provider<TaskManagerApp> appProvider;
  
  public TaskScannerModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<CachePathFormat> cachePathFormatProvider,
      Provider<TaskManagerApp> appProvider) {  
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled; otherwise a null Provider fails later, inside get.
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert cachePathFormatProvider != null;
    this.cachePathFormatProvider = cachePathFormatProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }
  
  @Override
  public TaskScannerModel get() {  
    // Builds a new TaskScannerModel on every call, because this factory keeps no instance of its
    // own.
    return new TaskScannerModel(activityManagerProvider.get(), packageManagerProvider.get(), cachePathFormatProvider.get(), appProvider.get());
  }

  public static Factory<TaskScannerModel> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<CachePathFormat> cachePathFormatProvider,
      Provider<TaskManagerApp> appProvider) {  
    // Argument order matches the constructor: activity manager, package manager, cache path
    // format, then app.
    return new TaskScannerModel_Factory(activityManagerProvider, packageManagerProvider, cachePathFormatProvider, appProvider);
  }
}
